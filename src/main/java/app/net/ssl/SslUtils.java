/*
 * Builds the pieces of a custom TLS setup: a trust manager, a socket factory bound to it, and a
 * hostname verifier. Two static fields configure them, and each builder reads its field when it
 * runs. The fields must therefore be set before the builders are called; later changes do not
 * affect objects already made.
 */
package app.net.ssl;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.BaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 自定义证书：信任 assets 中的 CA 证书，只接受指定域名。
 */
public class SslUtils {

    /**
     * Asset file of the trusted CA certificate; empty means the system's trusted CAs.
     */
    public static String caCertAsset = "";

    /**
     * Host accepted by {@link #hostnameVerifier()}; empty means the default hostname check.
     */
    public static String trustedHost = "";

    public static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        // A null keystore makes factory.init fall back to the platform's default trusted CAs.
        KeyStore keyStore = null;
        if (!TextUtils.isEmpty(caCertAsset)) {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = BaseApp.getContext().getAssets().open(caCertAsset)) {
                // Loading with null creates an empty keystore, so the asset certificate becomes
                // the only trusted CA.
                keyStore.load(null, null);
                // generateCertificate reads one X.509 certificate from the stream, in PEM or DER
                // form.
                keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
            } catch (IOException e) {
                // Wrapping the read failure leaves callers a single checked exception type to
                // handle.
                throw new GeneralSecurityException(e);
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The cast relies on the default algorithm's factory returning an X509TrustManager as its
        // first manager.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    public static SSLSocketFactory socketFactoryFor(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom uses the
        // default source.
        context.init(null, new TrustManager[]{trustManager}, null);
        return context.getSocketFactory();
    }

    public static HostnameVerifier hostnameVerifier() {
        // The field is copied now, so later changes to trustedHost do not affect this verifier.
        final String host = trustedHost;
        // Both checks must pass. When a host is set, a connection to any other host is rejected
        // even with a valid certificate, and the matching host must still pass the platform's
        // usual certificate-name check.
        return (hostname, session) -> (TextUtils.isEmpty(host) || host.equalsIgnoreCase(hostname))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
