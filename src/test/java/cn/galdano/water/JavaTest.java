package cn.galdano.water;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

/** The command-line entry prints its four numbers, one per line. */
public class JavaTest {

    @Test
    public void mainPrintsFourLines() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Java.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals("3\n2\n2\n149\n", out.toString().replace("\r\n", "\n"));
    }
}
