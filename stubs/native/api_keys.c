/*
 * Stand-in for the app's native key library (libapi_keys), whose source is not part of the project.
 * Constants' five native getters return settings from the environment; the defaults point at the
 * stand-in server (stubs/server) on 127.0.0.1, port MINER_PORT (39080 when unset).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *format) {
    const char *value = getenv(name);
    char buffer[512];
    if (value == NULL || value[0] == '\0') {
        const char *port = getenv("MINER_PORT");
        snprintf(buffer, sizeof buffer, format, (port == NULL || port[0] == '\0') ? "39080" : port);
        value = buffer;
    }
    return (*env)->NewStringUTF(env, value);
}

#define GETTER(method, name, format) \
    JNIEXPORT jstring JNICALL \
    Java_com_braritor_blast_miner_bling_earn_real_ethereum_mining_cryptocoin_mine_common_Constants_##method( \
            JNIEnv *env, jclass clazz) { \
        (void) clazz; \
        return setting(env, name, format); \
    }

GETTER(getBaseUrl, "MINER_BASE_URL", "http://127.0.0.1:%s/api/")
GETTER(getSocketBaseUrl, "MINER_SOCKET_URL", "http://127.0.0.1:%s")
GETTER(getBaseUrlAd, "MINER_AD_URL", "http://127.0.0.1:%s/adconfig")
GETTER(getHeaderKey, "MINER_HEADER_KEY", "local-header-key%.0s")
GETTER(getEncryptionKey, "MINER_ENCRYPTION_KEY", "local-encryption-key%.0s")
