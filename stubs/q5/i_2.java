// Compile stand-in for a shrunk library internal; no job runs it.
package q5;

import io.ktor.utils.io.j_2;
import io.ktor.utils.io.s_2;

import java.net.SocketAddress;

public final class i_2 {
    public i_2(Object context, s_2 input, j_2 output, SocketAddress local, SocketAddress remote, aa.n_2 upgraded) {
    }
}
