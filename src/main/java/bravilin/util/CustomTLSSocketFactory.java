/*
 * Builds a TLS SSLContext that trusts the system's default certificates and keeps its socket
 * factory as the delegate. Every createSocket variant asks the delegate for the socket and passes
 * it through enableTls before returning it. Questions about cipher suites go straight to the
 * delegate.
 */
package bravilin.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory that turns on TLS 1.2 on every socket, which older devices leave off.
 */
public class CustomTLSSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public CustomTLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Passes no key managers and uses the default random source, so the client presents no
        // certificate and only server certificates trusted by the system store pass.
        context.init(null, new TrustManager[]{systemDefaultTrustManager()}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager systemDefaultTrustManager() throws NoSuchAlgorithmException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // The first X.509 manager found is used, and any others are skipped.
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
        } catch (KeyStoreException e) {
            // Wrapped so that callers handle one exception type for every failure in this method.
            throw new NoSuchAlgorithmException(e);
        }
        throw new NoSuchAlgorithmException("No X509TrustManager");
    }

    private Socket enableTls(Socket socket) {
        // setEnabledProtocols replaces the whole list, so only TLS 1.2 and 1.3 stay on; a socket
        // that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.3"});
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() { return delegate.getDefaultCipherSuites(); }

    @Override
    public String[] getSupportedCipherSuites() { return delegate.getSupportedCipherSuites(); }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s, closing it with the TLS socket when
        // autoClose is true.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
