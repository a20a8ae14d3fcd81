/*
 * Stand-in for the answer-sheet recognition library "homework_shooting_apis" (outside code that
 * no registry serves). It reads no picture: a picture handed to it carries its page as a text
 * marker "page=N" (what the sheet's QR code would give), and may carry "error=N" to stand for a
 * recognition that failed with that code. A page's recognition writes the answer-sheet XML it was
 * given to out_path, predicted answers included. Every function returns 0 on success.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NOT_FOUND 1

/* Reads the number after marker in the file at path; -1 when absent. */
static int read_marker(const char *path, const char *marker) {
    char buffer[4096];
    FILE *file = fopen(path, "rb");
    if (file == NULL) {
        return -1;
    }
    size_t length = fread(buffer, 1, sizeof(buffer) - 1, file);
    fclose(file);
    buffer[length] = '\0';
    for (size_t i = 0; i + strlen(marker) <= length; i++) {
        if (strncmp(buffer + i, marker, strlen(marker)) == 0) {
            return atoi(buffer + i + strlen(marker));
        }
    }
    return -1;
}

static int copy_file(const char *from, const char *to) {
    char buffer[8192];
    FILE *in = fopen(from, "rb");
    if (in == NULL) {
        return NOT_FOUND;
    }
    FILE *out = fopen(to, "wb");
    if (out == NULL) {
        fclose(in);
        return NOT_FOUND;
    }
    size_t n;
    while ((n = fread(buffer, 1, sizeof(buffer), in)) > 0) {
        fwrite(buffer, 1, n, out);
    }
    fclose(in);
    fclose(out);
    return 0;
}

static int find_page(JNIEnv *env, jstring image_path, jstring out_path) {
    const char *image = (*env)->GetStringUTFChars(env, image_path, NULL);
    const char *out = (*env)->GetStringUTFChars(env, out_path, NULL);
    int page = read_marker(image, "page=");
    int result = NOT_FOUND;
    if (page > 0) {
        FILE *file = fopen(out, "w");
        if (file != NULL) {
            fprintf(file, "%d", page);
            fclose(file);
            result = 0;
        }
    }
    (*env)->ReleaseStringUTFChars(env, image_path, image);
    (*env)->ReleaseStringUTFChars(env, out_path, out);
    return result;
}

static int read_page(JNIEnv *env, jstring image_path, jstring xml_path, jstring out_path) {
    const char *image = (*env)->GetStringUTFChars(env, image_path, NULL);
    const char *xml = (*env)->GetStringUTFChars(env, xml_path, NULL);
    const char *out = (*env)->GetStringUTFChars(env, out_path, NULL);
    int error = read_marker(image, "error=");
    int result = error > 0 ? error : copy_file(xml, out);
    (*env)->ReleaseStringUTFChars(env, image_path, image);
    (*env)->ReleaseStringUTFChars(env, xml_path, xml);
    (*env)->ReleaseStringUTFChars(env, out_path, out);
    return result;
}

#define API(name) Java_com_android_looedu_homework_app_stu_1homework_activity_StuPaperHomeActivity_##name

JNIEXPORT jint JNICALL API(processAnswersheetPage)(JNIEnv *env, jclass cls, jstring image_path, jstring xml_path,
                                                   jstring out_path, jstring crop_dir, jint width_steps) {
    return read_page(env, image_path, xml_path, out_path);
}

JNIEXPORT jint JNICALL API(processAnswersheetPageV2)(JNIEnv *env, jclass cls, jstring image_path, jstring xml_path,
                                                     jstring out_path, jstring crop_dir, jint width_steps) {
    return read_page(env, image_path, xml_path, out_path);
}

JNIEXPORT jint JNICALL API(processGesture)(JNIEnv *env, jclass cls, jstring path) {
    return 0;
}

JNIEXPORT jint JNICALL API(releaseXml)(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL API(processQR2)(JNIEnv *env, jclass cls, jstring image_path, jstring out_path) {
    return find_page(env, image_path, out_path);
}

JNIEXPORT jint JNICALL API(processQR)(JNIEnv *env, jclass cls, jstring image_path, jstring out_path, jstring xml_path) {
    return find_page(env, image_path, out_path);
}
