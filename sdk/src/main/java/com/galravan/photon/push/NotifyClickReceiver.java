/*
 * Handles a tap on a pushed notification: it reads the MoNotify from the intent, drops it when no
 * app id is set or the filter rejects it, then starts an activity chosen by the notify's action
 * type. Every failure is logged rather than thrown.
 */
package com.galravan.photon.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.notification.MoNotify;

/**
 * 负责处理推送消息的点击事件。
 */

public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MoNotify notify = null;
        try {
            // The serialized object is tried first; a cast or deserialization failure is logged
            // and leaves notify null so the JSON extra below can supply it.
            notify = (MoNotify) intent.getSerializableExtra("key_push_data");
        } catch (Throwable e) {
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }
        try {
            if (null == notify) {
                String json = intent.getStringExtra("key_push_json_data");
                if (!TextUtils.isEmpty(json)) {
                    notify = MoNotify.fromJson(json);
                }
            }
        } catch (Throwable e) {
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }

        if (TextUtils.isEmpty(PhotonPushManager.APP_ID)) {
            // APP_ID 为空时不处理，直接返回。
            return;
        }

        try {
            Intent notifyIntent = null;
            if (NotifyFilter.isFiltered(notify)) {
                return;
            }

            // Type 1 opens the launch activity of notify.toPkg, passing the data's "to" value as
            // push_to.
            if (notify.actionType == 1) {
                notifyIntent = context.getPackageManager().getLaunchIntentForPackage(notify.toPkg);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (null != notify.data) {
                    notifyIntent.putExtra("push_to", notify.data.get("to"));
                }
                context.startActivity(notifyIntent);
            } else if (notify.actionType == 2) {
                // FCM payloads name an action string and copy every data entry into extras, tagged
                // with pushType 105; other payloads are a full intent URI.
                if (notify.fromFcm) {
                    notifyIntent = new Intent(notify.action);
                    notifyIntent.putExtra("pushType", 105);
                    if (null != notify.data) {
                        for (String key : notify.data.keySet()) {
                            notifyIntent.putExtra(key, notify.data.get(key));
                        }
                    }
                } else {
                    notifyIntent = Intent.parseUri(notify.action, 0);
                    // Clearing the selector and the URI grant flags keeps the parsed intent from
                    // carrying a selector or granting URI read or write access through this start.
                    notifyIntent.setSelector(null);
                    notifyIntent.setFlags(notifyIntent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                }
                // NEW_TASK is needed because a receiver's context has no task of its own to start
                // the activity in.
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (null != notify.data) {
                    notifyIntent.putExtra("push_to", notify.data.get("to"));
                }
                context.startActivity(notifyIntent);
            } else if (notify.actionType == 3) {
                // Type 3 treats action as a URI and opens it with ACTION_VIEW; any other type
                // starts nothing.
                notifyIntent = new Intent();
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notifyIntent.setAction(Intent.ACTION_VIEW);
                notifyIntent.setData(Uri.parse(notify.action));
                context.startActivity(notifyIntent);
            }

        } catch (Throwable e) {
            MDLog.printErrStackTrace("MoPush-", e);
        }
    }


}
