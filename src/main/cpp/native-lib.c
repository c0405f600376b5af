// native-lib: the feedback address that the calculator screens post to.
// The address is a build setting (FEEDBACK_ADDRESS, from the pom's feedback.address property),
// by default the local feedback stand-in server in stubs/server.
#include <jni.h>

#ifndef FEEDBACK_ADDRESS
#define FEEDBACK_ADDRESS "http://localhost:18089/feedback"
#endif

JNIEXPORT jstring JNICALL
Java_com_talsarex_integralcalculator_activities_IntegralActivity_integral_1fd_1u(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, FEEDBACK_ADDRESS);
}

JNIEXPORT jstring JNICALL
Java_com_talsarex_integralcalculator_activities_DerivativeActivity_derivative_1fd_1u(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, FEEDBACK_ADDRESS);
}
