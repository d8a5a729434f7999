/*
 * Prints four fixed integers to standard output, one per line.
 */
package cn.galdano.water;

public class Java {
    public static void main(String[] args) {
        System.out.println(3);
        System.out.println(2);
        System.out.println(2);
        System.out.println(149);
    }
}
