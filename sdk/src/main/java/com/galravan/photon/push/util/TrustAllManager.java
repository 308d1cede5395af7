/*
 * Delegates client checks, server checks and accepted issuers to the platform's default X.509
 * trust manager, which is created lazily on first use and then reused.
 */
package com.galravan.photon.push.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TrustManager管理类，使用系统默认的证书校验。
 * <p>
 */
public final class TrustAllManager implements X509TrustManager {

    private X509TrustManager systemTrustManager;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        getSystemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        getSystemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            // A setup failure yields an empty issuer list instead of an exception.
            return getSystemTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    /**
     * Synchronized so concurrent first calls build the manager only once. If setup fails or no
     * X.509 manager is found, a CertificateException is thrown and the field stays null, so the
     * next call tries again.
     */
    private synchronized X509TrustManager getSystemTrustManager() throws CertificateException {
        if (systemTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory
                        .getDefaultAlgorithm());
                // A null KeyStore loads the system's default trusted certificates.
                factory.init((KeyStore) null);
                systemTrustManager = SslUtils.findX509TrustManager(factory.getTrustManagers());
            } catch (NoSuchAlgorithmException e) {
                throw new CertificateException(e);
            } catch (KeyStoreException e) {
                throw new CertificateException(e);
            }
            if (systemTrustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
        }
        return systemTrustManager;
    }

}
