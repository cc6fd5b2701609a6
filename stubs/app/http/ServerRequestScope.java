// Compile stand-in for Ktor CIO's ServerRequestScope (the connection's context, input and output
// channels, local and remote address, and the upgrade signal); no job runs it.
package app.http;

import io.ktor.utils.io.j_2;
import io.ktor.utils.io.s_2;

import java.net.SocketAddress;

public final class ServerRequestScope {
    public ServerRequestScope(Object context, s_2 input, j_2 output, SocketAddress local, SocketAddress remote, aa.n_2 upgraded) {
    }
}
