/*
 * Validates invoices against the test Schematron rules and checks three cases. A faulty invoice
 * yields failed asserts and successful reports as Raspuns objects in a fixed order. A conforming
 * invoice yields an empty list. A malformed Schematron raises IllegalArgumentException only when
 * validate runs.
 */
package sqw.schematronlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ValidareSchematronTest {

    private static final File REGULI = new File("src/test/resources/reguli.sch");

    /**
     * Compares all five fields of one result. The location is fixed because every rule in these
     * resources fires on the /factura element.
     */
    private static void verifica(Raspuns r, String tip, String cod, String text, String expresie)
    {
        assertEquals(tip, r.getTipAssert());
        assertEquals(cod, r.getCodErr());
        assertEquals("/factura", r.getLocalizareErr());
        assertEquals(text, r.getTextErr());
        assertEquals(expresie, r.getValidareExpression());
    }

    @Test
    public void intoarceAsserturileEsuateSiRapoarteleInOrdine() throws Exception
    {
        List<Raspuns> erori = new ValidareSchematron(REGULI).validate(new File("src/test/resources/factura_eronata.xml"));

        // The order matters: both failed asserts come before the report, matching the indexes
        // checked below.
        assertEquals(3, erori.size());
        verifica(erori.get(0), "FailedAssert", "R-01", "Factura nu are numar.", "numar");
        verifica(erori.get(1), "FailedAssert", "R-02", "Totalul nu este pozitiv.", "total > 0");
        verifica(erori.get(2), "SuccessfulReport", "R-03", "Factura are o nota.", "nota");
    }

    @Test
    public void unXmlCorectDaOListaGoala() throws Exception
    {
        assertTrue(new ValidareSchematron(REGULI).validate(new File("src/test/resources/factura_corecta.xml")).isEmpty());
    }

    @Test
    public void unSchematronInvalidAruncaExceptie()
    {
        // The validator is built outside assertThrows, so the constructor must accept the invalid
        // file and the error must surface only inside validate.
        ValidareSchematron validare = new ValidareSchematron(new File("src/test/resources/reguli_invalide.sch"));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> validare.validate(new File("src/test/resources/factura_corecta.xml")));
        assertEquals("Invalid Schematron!", e.getMessage());
    }
}
