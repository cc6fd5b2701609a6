// Stands in for Ktor's RoutingContext under its shrunk name: a is the call (t_2).
package z5

import io.ktor.server.application.ApplicationCall

typealias t_2 = ApplicationCall

class u_2(@JvmField val a: t_2)
