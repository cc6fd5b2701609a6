// Stands in for Ktor's Route.get/post(path) { } (RoutingBuilderKt) under the name LanRoutes calls
// from Java.
package routing

import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get as routeGet
import io.ktor.server.routing.post as routePost

object ApkInstaller {
    @JvmStatic
    fun get(route: Route, path: String, body: suspend RoutingContext.() -> Unit): Route = route.routeGet(path, body)

    @JvmStatic
    fun post(route: Route, path: String, body: suspend RoutingContext.() -> Unit): Route = route.routePost(path, body)
}
