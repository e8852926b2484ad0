/*
 * Stand-in for a network (Ethernet) printer, the device the app's EthernetPrint writes to: it listens on
 * the raw printing port 9100, as such a printer does, on this run's own loopback address (the one the
 * backend hosts file gives, so parallel runs don't share it), and keeps the bytes of each connection
 * (one print job). The app reaches it through its printer setting (the printer's IP), not a code change.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class NetworkPrinter {

    public static final int PORT = 9100;

    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();

    private NetworkPrinter(ServerSocket server) {
        this.server = server;
        Thread accept = new Thread(this::serve, "network-printer");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the printer on this run's loopback address, port 9100. */
    public static NetworkPrinter start() throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("sync.backend.example"), PORT));
        return new NetworkPrinter(server);
    }

    /** The address to enter in the app's printer setting. */
    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    /** Each job received so far, decoded with the given charset. */
    public synchronized List<String> jobs(String charset) {
        List<String> out = new ArrayList<>();
        for (byte[] job : jobs) {
            out.add(new String(job, Charset.forName(charset)));
        }
        return out;
    }

    public synchronized int jobCount() {
        return jobs.size();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                client.setSoTimeout(5000);
                ByteArrayOutputStream job = new ByteArrayOutputStream();
                InputStream in = client.getInputStream();
                byte[] buffer = new byte[4096];
                int n;
                try {
                    while ((n = in.read(buffer)) > 0) {
                        job.write(buffer, 0, n);
                    }
                } catch (SocketException | java.net.SocketTimeoutException e) {
                    // the app closed (or linger-reset) the connection: the job ends here
                }
                synchronized (this) {
                    jobs.add(job.toByteArray());
                }
            } catch (IOException e) {
                // closed
            }
        }
    }
}
