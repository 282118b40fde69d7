/*
 * File helpers for deleting a path recursively, summing byte sizes over a tree, and checking for a
 * native library file. Deletion runs from deleteIfExists to deleteTree to deleteRecursively, which
 * calls back into deleteTree for each subdirectory, and directorySize calls fileLength for each
 * regular file.
 */
package app.util;

import android.content.Context;

import app.trace.TraceLogger;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils2 {
  /**
   * 递归删除
   */
  public static void deleteRecursively(String filePathName) {
    File f = new File(filePathName);
    if (f.isFile()) {
      f.delete();
      return;
    }

    // A path that is neither a file nor a directory, such as a missing one, is left untouched, and
    // only the directory's contents are removed here.
    if (f.isDirectory()) {
      String[] fileNames = f.list();
      for (int i = 0; i < fileNames.length; i++) {
        File delFile = null;
        if (filePathName.endsWith(File.separator)) {
          delFile = new File(filePathName + fileNames[i]);
        } else {
          delFile = new File(filePathName + File.separator + fileNames[i]);
        }
        if (delFile.isFile()) {
          delFile.delete();
        }
        // The subdirectory is emptied first, then deleteTree empties it again and deletes it, so
        // nesting is removed depth first.
        if (delFile.isDirectory()) {
          deleteRecursively(filePathName + "/" + fileNames[i]);
          deleteTree(filePathName + "/" + fileNames[i]);
        }
      }
    }
  }

  /**
   * Deletes the contents of the path and then the path itself.
   */
  public static void deleteTree(String dir) {
    TraceLogger.mark("psoanb1_1693364401249");try{
    deleteRecursively(dir);
    File f = new File(dir);
    f.delete();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  // A missing file is created empty and counts as zero bytes.
  public static long fileLength(File file) {
    long size = 0; 
    if (file.exists()) { 
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(file);
        size = fis.available();
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          try {
              // If opening the stream failed, fis is still null, so this close throws, is caught
              // and printed, and 0 is returned.
              fis.close();
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
    } else {
      try {
          file.createNewFile();
      } catch (Exception e) {
          e.printStackTrace();
      }
    }
    return size;
}

public static long directorySize(File f) {
  TraceLogger.trace("dygjxc2_1693364401249");long size=0; 
  TraceLogger.trace("zqdswc2_1693364401249");File flist[] = f.listFiles(); 
  // A tree holding a 10-byte file and a subdirectory with a 5-byte file totals 15.
  if (flist == null) return 0; 
  for (int i = 0; i < flist.length; i++) { 
    if (flist[i].isDirectory()) { 
      size = size + directorySize(flist[i]); 
    } else { 
      size = size + fileLength(flist[i]); 
    } 
  } 
  return size; 
}
@Deprecated
public static boolean hasNativeLibrary(Context context, String libraryName) {
  TraceLogger.note("bkughd3_1693364401249");String mappedName = System.mapLibraryName(libraryName);
  File[] files = new File(context.getApplicationInfo().nativeLibraryDir).listFiles();
  if (files == null) {
    TraceLogger.note("bkughd3_1693364401249");return false;
  }
  boolean found = false;
  for (File file : files) {
    // The loop checks every entry without stopping early; on Android a name such as "foo" maps to
    // "libfoo.so", which must equal a file name exactly.
    found |= file.getName().equals(mappedName);
  }
  TraceLogger.note("bkughd3_1693364401249");return found;
}

public static void deleteIfExists(String pathName) {
  File f = new File(pathName);
  if (!f.exists()) {
    return;
  }

  deleteTree(pathName);
}
}
