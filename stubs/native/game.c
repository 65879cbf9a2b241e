/*
 * Stand-in for the native game library "game" (the C++ game on Cocos2d-x and its server), which is
 * not to be had here. It holds only the native methods that Java lines call. The game's side of
 * each call prints one line through Java's System.out: the method's name and its arguments. The
 * award query plays the game's server: its notice is the text of award.json in the folder of the
 * profile path, or none.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Appends a space and a Java string (or "null") to line. */
static void append(JNIEnv *env, char *line, size_t size, jstring s)
{
	const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	size_t used = strlen(line);
	snprintf(line + used, size - used, " %s", chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, s, chars);
}

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_zalneren_zombiewalk_ZombieWalkActivity_LoginAuth(JNIEnv *env, jclass cls,
		jint nCode, jstring sUserInfo, jstring sToken, jstring sPlatform)
{
	char line[1024];
	snprintf(line, sizeof line, "LoginAuth %d", (int) nCode);
	append(env, line, sizeof line, sUserInfo);
	append(env, line, sizeof line, sToken);
	append(env, line, sizeof line, sPlatform);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_zalneren_zombiewalk_ZombieWalkActivity_InputOver(JNIEnv *env, jclass cls,
		jint nInfo, jstring sInput)
{
	char line[1024];
	snprintf(line, sizeof line, "InputOver %d", (int) nInfo);
	append(env, line, sizeof line, sInput);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_zalneren_zombiewalk_ZombieWalkActivity_ReturnGame(JNIEnv *env, jclass cls)
{
	say(env, "ReturnGame");
}

/* The query is the path of award.json, kept in a buffer that DestroyQuery frees. */
JNIEXPORT jobject JNICALL Java_com_zalneren_zombiewalk_AwardNotifyService_CreateQuery(JNIEnv *env, jclass cls,
		jstring sName, jstring sToken, jstring sProfilePath)
{
	char line[1024] = "CreateQuery";
	append(env, line, sizeof line, sName);
	append(env, line, sizeof line, sToken);
	append(env, line, sizeof line, sProfilePath);
	say(env, line);
	const char *profile = (*env)->GetStringUTFChars(env, sProfilePath, NULL);
	const char *slash = strrchr(profile, '/');
	size_t folder = slash ? (size_t) (slash - profile) + 1 : 0;
	char *path = malloc(folder + sizeof "award.json");
	memcpy(path, profile, folder);
	strcpy(path + folder, "award.json");
	(*env)->ReleaseStringUTFChars(env, sProfilePath, profile);
	return (*env)->NewDirectByteBuffer(env, path, (jlong) strlen(path) + 1);
}

JNIEXPORT jboolean JNICALL Java_com_zalneren_zombiewalk_AwardNotifyService_UpdateQuery(JNIEnv *env, jclass cls,
		jobject query)
{
	say(env, "UpdateQuery");
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_zalneren_zombiewalk_AwardNotifyService_FinishedQuery(JNIEnv *env, jclass cls,
		jobject query)
{
	const char *path = (*env)->GetDirectBufferAddress(env, query);
	char line[1024];
	snprintf(line, sizeof line, "FinishedQuery %s", path);
	say(env, line);
	FILE *file = fopen(path, "rb");
	if (!file)
		return (*env)->NewStringUTF(env, "");
	fseek(file, 0, SEEK_END);
	long size = ftell(file);
	rewind(file);
	char *text = calloc(1, (size_t) size + 1);
	fread(text, 1, (size_t) size, file);
	fclose(file);
	jstring notice = (*env)->NewStringUTF(env, text);
	free(text);
	return notice;
}

JNIEXPORT void JNICALL Java_com_zalneren_zombiewalk_AwardNotifyService_DestroyQuery(JNIEnv *env, jclass cls,
		jobject query)
{
	say(env, "DestroyQuery");
	free((*env)->GetDirectBufferAddress(env, query));
}
