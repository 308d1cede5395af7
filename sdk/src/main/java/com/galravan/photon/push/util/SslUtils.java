/*
 * Builds TLS socket factories. createSslSocketFactory loads the given certificate streams into a
 * key store through loadTrustManagers. If that yields trust managers, the first X.509 one is
 * wrapped in CombinedTrustManager so the system store is tried before the loaded certificates;
 * otherwise the system default trust manager is used alone. findX509TrustManager is shared with
 * the trust manager classes to pick an X.509 manager from a factory's list.
 */
package com.galravan.photon.push.util;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL相关的工具类.
 * <p>
 */
public final class SslUtils {

    public static SSLSocketFactory createSslSocketFactory(InputStream[] certificates) {
        try {
            X509TrustManager x509TrustManager = null;
            // Key managers stay null; only trust handling is customised here.
            KeyManager keyManagers[] = null;
            TrustManager trustManagers[] = null;
            trustManagers = loadTrustManagers(certificates);
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // trustManagers is null when no streams were given or loading failed, which selects
            // the system-only branch.
            if (trustManagers != null) {
                x509TrustManager = findX509TrustManager(trustManagers);
                trustManagers = (new TrustManager[] {
                        new CombinedTrustManager(x509TrustManager)
                });
            } else {
                // 未加载到证书时使用系统默认的证书校验
                TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                systemFactory.init((KeyStore) null);
                x509TrustManager = findX509TrustManager(systemFactory.getTrustManagers());
                trustManagers = (new TrustManager[] {
                        x509TrustManager
                });
            }
            sslcontext.init(keyManagers, trustManagers, new SecureRandom());
            return sslcontext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // Checked setup failures are rethrown as AssertionError, so callers face no checked
            // exception and a failure surfaces as an Error.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 加载证书文件
     */
    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        // Null or empty input returns null, which tells the caller to use system trust only.
        if (certificates == null || certificates.length <= 0) {
            return null;
        }

        try {
            // 生成CA
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // 生成KeyStore
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty key store, which must happen before entries are
            // added.
            store.load(null);
            int index = 0;
            for (InputStream inputStream : certificates) {
                Certificate certificate = factory.generateCertificate(inputStream);
                // Each certificate is stored with its position as alias: "0", "1" and so on.
                store.setCertificateEntry(Integer.toString(index++), certificate);
                try {
                    if (inputStream != null) { // 关闭流
                        inputStream.close();
                    }
                } catch (IOException e) {
                    MDLog.printErrStackTrace("MoPush-API", e);
                }
            }
            // 生成TrustManagerFactory
            TrustManagerFactory trustManagerFactory;
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(store);
            return trustManagerFactory.getTrustManagers();
        } catch (NoSuchAlgorithmException e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        } catch (CertificateException e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        } catch (KeyStoreException e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        } finally {
            // Closes every stream on all paths, including streams the loop never reached after a
            // failure.
            for (InputStream inputStream : certificates) {
                try {
                    if (inputStream != null) { // 关闭流
                        inputStream.close();
                    }
                } catch (IOException e) {
                    MDLog.printErrStackTrace("MoPush-API", e);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none; the array itself
     * must not be null.
     */
    public static X509TrustManager findX509TrustManager(TrustManager trustManagers[]) {
        for (TrustManager manager : trustManagers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        return null;
    }
}
