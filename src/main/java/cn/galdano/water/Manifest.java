/*
 * Holds the app's custom permission name as a string constant under Manifest.permission.
 */
package cn.galdano.water;

public final class Manifest {
  public static final class permission {
    public static final String water="cn.galdano.water";
  }
}
