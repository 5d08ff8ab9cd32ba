/*
 * Runs the command-line entry point on the rules file and a faulty invoice, capturing standard
 * output in a buffer. It then checks that each result is printed as five name=value lines followed
 * by a line of asterisks.
 */
package sqw.schematronlib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class MainTest {

    private static final String STELE = "********************************************";

    @Test
    public void afiseazaFiecareRezultatCampCuCamp() throws Exception
    {
        // The original stream is kept so the finally block can restore it even if main throws, so
        // later tests still print to the console.
        PrintStream original = System.out;
        ByteArrayOutputStream iesire = new ByteArrayOutputStream();
        System.setOut(new PrintStream(iesire, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[] {"src/test/resources/reguli.sch", "src/test/resources/factura_eronata.xml"});
        } finally {
            System.setOut(original);
        }
        // Splitting on \R accepts any platform line break.
        String[] linii = iesire.toString(StandardCharsets.UTF_8).split("\\R");

        assertEquals(18, linii.length);
        assertEquals("tipAssert=FailedAssert", linii[0]);
        assertEquals("codEroare=R-01", linii[1]);
        assertEquals("localizareEroare=/factura", linii[2]);
        assertEquals("textEroare=Factura nu are numar.", linii[3]);
        assertEquals("expresieValidata=numar", linii[4]);
        assertEquals(STELE, linii[5]);
        assertEquals("codEroare=R-02", linii[7]);
        assertEquals(STELE, linii[11]);
        assertEquals("tipAssert=SuccessfulReport", linii[12]);
        assertEquals("expresieValidata=nota", linii[16]);
        assertEquals(STELE, linii[17]);
    }
}
