/*
 * OkHttp interceptor that sends each request to the address RefereeManager ranks first for its
 * host, and retries on failure; hosts that are already IPv4 literals pass straight through
 * untouched. After each attempt the outcome is reported back: a 2xx code promotes the address
 * used, while an IOException or a code of 400 or more demotes it, so a retry's getHost call may
 * pick another address. The last response is returned, or the last IOException rethrown.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class RefereeInterceptor
    implements Interceptor
{

    RefereeInterceptor()
    {
    }

    @Override
    public final Response intercept(Chain chain) throws IOException
    {
        Request originRequest = chain.request();
        HttpUrl originUrl = originRequest.url();
        String oldUrl = originUrl.toString();
        String oldHost = originUrl.host();
        Pattern IP_ADDRESS = Pattern.compile("(?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))");
        Matcher matcher = IP_ADDRESS.matcher(oldHost);
        // Requests that already target an IP address are not rerouted
        if(matcher.matches())
            return chain.proceed(originRequest);
        int retryCount = 0;
        Response response = null;
        IOException exception;
        // Attempts repeat while the last one threw or was unsuccessful; the post-increment checks
        // 0<2, 1<2 and then 2<2 allow three attempts at most.
        do
        {
            // Closes the previous attempt's response before retrying, so its connection is
            // released.
            if(response != null)
                response.close();
            response = null;
            exception = null;
            String newHost = RefereeManager.getInstance().getHost(oldHost);
            Request request;
            if(!TextUtils.isEmpty(newHost))
            {
                if(!TextUtils.equals(oldHost, newHost))
                {
                    String newUrl = originUrl.newBuilder().host(newHost).build().toString();
                    request = originRequest.newBuilder().url(newUrl).build();
                    MDLog.d("MoPush-REFEREE", "request replaced url : %s ", new Object[] {
                        newUrl
                    });
                } else
                {
                    request = originRequest;
                    MDLog.d("MoPush-REFEREE", "request origin url : %s", new Object[] {
                        oldUrl
                    });
                }
            } else
            {
                // With no ranked address, the original host is used and is still reported below
                // under its own name.
                newHost = oldHost;
                request = originRequest;
                MDLog.d("MoPush-REFEREE", "request origin url : %s", new Object[] {
                    oldUrl
                });
            }
            try
            {
                response = chain.proceed(request);
            }
            catch(IOException e1)
            {
                exception = e1;
                MDLog.printErrStackTrace("MoPush-API", e1);
            }
            if(response != null && exception == null)
            {
                // Codes from 300 to 399 neither promote nor demote, but isSuccessful is false for
                // them, so they are retried.
                int code = response.code();
                if(code >= 400)
                {
                    RefereeManager.getInstance().demoteHost(oldHost, newHost);
                } else
                if(code >= 200 && code <= 299)
                {
                    RefereeManager.getInstance().promoteHost(oldHost, newHost);
                }
            } else
            {
                RefereeManager.getInstance().demoteHost(oldHost, newHost);
            }
        } while((exception != null || !response.isSuccessful()) && retryCount++ < 2);
        if(exception != null)
        {
            throw exception;
        } else
        {

            return response;
        }
    }
}
