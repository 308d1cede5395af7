/*
 * Checks a host name against certificate names through the Apache base verifier in strict mode,
 * where a wildcard name does not match hosts with extra subdomain levels.
 */
package com.galravan.photon.push;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

/**
 * 严格方式的主机名校验
 */
final class StrictHostnameVerifier
        extends AbstractVerifier {

    public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        try {
            verify(host, cns, subjectAlts, true);
            return;
        } catch (SSLException e) {
            throw e;
        }
    }
}
