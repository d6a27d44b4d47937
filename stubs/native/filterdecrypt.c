/* Stand-in for the native library filterdecrypt: it knows no signature, so it never hands out a
 * shader key (returns null) and DecryptGpuImageFilter falls back to its pass-through shader. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_quavivio_android_filter_filters_artfilter_common_DecryptGpuImageFilter_checkSignInfoValidity(
        JNIEnv *env, jclass type, jstring signatureValue) {
    return NULL;
}
