/*
 * Checks server certificate chains against the platform's default trust store first and, only when
 * that rejects the chain, against the trust manager passed in, so a chain accepted by either one
 * passes.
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
 * 封装两种校验策略的TrustManager.
 * <p>
 */
public final class CombinedTrustManager implements X509TrustManager {

    private X509TrustManager systemTrustManager;

    private X509TrustManager customTrustManager;

    /**
     * Throws if the default trust algorithm or key store cannot be set up; the given manager is
     * stored as is.
     */
    public CombinedTrustManager(X509TrustManager manager) throws KeyStoreException,
            NoSuchAlgorithmException {
        TrustManagerFactory managerFactory;
        managerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        managerFactory.init((KeyStore) null);
        systemTrustManager = SslUtils
                .findX509TrustManager(managerFactory.getTrustManagers());
        customTrustManager = manager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try {
            systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            customTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

}
