// Stands in for Ktor 3 server types under the names the LAN code imports: the handler scope of a
// route, the call, and the embedded server.
package app.server

typealias CallScope = io.ktor.server.routing.RoutingContext

typealias ServerCall = io.ktor.server.application.ApplicationCall

typealias EmbeddedServer = io.ktor.server.engine.EmbeddedServer<*, *>
