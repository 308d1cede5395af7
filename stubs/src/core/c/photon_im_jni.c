/*
 * Stand-in for the native core photon_im_jni, which is not in the tree. It defines only the static
 * natives of the djinni bindings: GetInstance of IMClientCross and IMDatabaseCross returns one
 * Java stand-in object each (IMClientStandIn, IMDatabaseStandIn in com.galravan.photon.standin),
 * made on first use and kept; SetListener of IMTraceLogUtilJNI and AnalyticsUtilJNI hands the
 * listener to IMClientStandIn. Everything else those objects do is Java.
 */
#include <jni.h>

static jobject client;
static jobject database;

static jobject singleton(JNIEnv *env, jclass caller, jobject *slot, const char *name) {
    jobject result = NULL;
    if ((*env)->MonitorEnter(env, caller) != JNI_OK) {
        return NULL;
    }
    if (*slot == NULL) {
        jclass cls = (*env)->FindClass(env, name);
        if (cls != NULL) {
            jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
            jobject obj = init == NULL ? NULL : (*env)->NewObject(env, cls, init);
            if (obj != NULL) {
                *slot = (*env)->NewGlobalRef(env, obj);
            }
        }
    }
    if (*slot != NULL) {
        result = (*env)->NewLocalRef(env, *slot);
    }
    (*env)->MonitorExit(env, caller);
    return result;
}

static void handToClient(JNIEnv *env, const char *method, const char *signature, jobject listener) {
    jclass cls = (*env)->FindClass(env, "com/galravan/photon/standin/IMClientStandIn");
    if (cls == NULL) {
        return;
    }
    jmethodID m = (*env)->GetStaticMethodID(env, cls, method, signature);
    if (m != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, m, listener);
    }
}

JNIEXPORT jobject JNICALL
Java_com_galravan_photon_im_core_gen_IMClientCross_00024CppProxy_GetInstance(JNIEnv *env, jclass cls) {
    return singleton(env, cls, &client, "com/galravan/photon/standin/IMClientStandIn");
}

JNIEXPORT jobject JNICALL
Java_com_galravan_photon_im_core_gen_IMDatabaseCross_00024CppProxy_GetInstance(JNIEnv *env, jclass cls) {
    return singleton(env, cls, &database, "com/galravan/photon/standin/IMDatabaseStandIn");
}

JNIEXPORT void JNICALL
Java_com_galravan_photon_im_core_gen_IMTraceLogUtilJNI_00024CppProxy_SetListener(JNIEnv *env, jclass cls, jobject listener) {
    handToClient(env, "setTraceLogListener",
            "(Lcom/galravan/photon/im/core/gen/IMTraceLogUtilListener;)V", listener);
}

JNIEXPORT void JNICALL
Java_com_galravan_photon_im_core_gen_AnalyticsUtilJNI_00024CppProxy_SetListener(JNIEnv *env, jclass cls, jobject listener) {
    handToClient(env, "setAnalyticsListener",
            "(Lcom/galravan/photon/im/core/gen/AnalyticsUtilListener;)V", listener);
}
