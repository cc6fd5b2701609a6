/*
 * Route table for the LAN server's Ktor routing: invoked with a Routing, it registers thirteen
 * endpoints for TV configuration, preview, albums and album images. Image files are served from
 * imageDir; GET reads go to LanGetHandler and POST changes to LanRouteHandler, told apart by the
 * integer passed last, while uploads go to AlbumUploadHandler together with the shared store.
 */
package app.lan;

import com.torvotra.www.transport.lan.LanServer;

import kotlin.Unit;

import endpoint.AlbumUploadHandler;

import files.StaticFileHandler;

import kotlin.jvm.functions.Function1;

import java.io.File;

import lambdas.IndexedLambda;

import io.ktor.server.routing.Routing;

import io.ktor.server.routing.RoutingBuilderKt;

public final class LanRoutes implements Function1 {
    public final LanServer server;
    public final IndexedLambda store;
    public final File imageDir;

    public LanRoutes(File imageDir, LanServer server, IndexedLambda store) {
        this.imageDir = imageDir;
        this.server = server;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        final Routing routing = (Routing) obj;
        // The {path...} tail wildcard lets nested paths under /image/ reach the file handler.
        RoutingBuilderKt.get(routing, "/image/{path...}", new StaticFileHandler(imageDir, null, 7));
        // The same integer selects different routes in the two handler classes, so LanGetHandler 1
        // and LanRouteHandler 1 are unrelated.
        RoutingBuilderKt.get(routing, "/get-tv-config", new LanGetHandler(server, null, 1));
        RoutingBuilderKt.post(routing, "/set-tv-config", new LanRouteHandler(server, null, 2));
        RoutingBuilderKt.post(routing, "/preview-tv-config", new LanRouteHandler(server, null, 3));
        RoutingBuilderKt.post(routing, "/preview", new LanRouteHandler(server, null, 4));
        RoutingBuilderKt.get(routing, "/album-list", new LanGetHandler(server, null, 2));
        RoutingBuilderKt.post(routing, "/create-album", new LanRouteHandler(server, null, 5));
        RoutingBuilderKt.post(routing, "/update-album-name", new LanRouteHandler(server, null, 6));
        RoutingBuilderKt.post(routing, "/delete-album", new LanRouteHandler(server, null, 7));
        RoutingBuilderKt.post(routing, "/delete-album-images", new LanRouteHandler(server, null, 0));
        RoutingBuilderKt.post(routing, "/set-album-use", new LanRouteHandler(server, null, 1));
        RoutingBuilderKt.get(routing, "/get-album-image-list", new LanGetHandler(server, null, 0));
        RoutingBuilderKt.post(routing, "/upload-album-images", new AlbumUploadHandler(server, store, imageDir, null));
        // Function1 needs a return value; Unit signals that configuration is done.
        return Unit.INSTANCE;
    }
}
