/*
 * Stand-in for the native side of Mars xlog (libmarsxlog.so) and the C++ runtime that comes with it
 * (libc++_shared.so), whose names LogConstants.libraryNames gives. The build (aar.sh) compiles this file
 * under both names for the machine it runs on, as the APK would bring them, so that the app's
 * System.loadLibrary calls find them. The stand-in's writer is Java (stubs/java/com/tencent/mars/xlog):
 * nothing is done here.
 */
