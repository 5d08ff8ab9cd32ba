/*
 * Checks XML files against one Schematron file. validate runs the pure Schematron engine to get an
 * SVRL document, then walks its mixed output list and turns each successful report and each failed
 * assert into a Raspuns. The schema is reloaded and checked on every call, and the object keeps
 * only the file reference.
 */
package sqw.schematronlib;

import com.helger.schematron.ISchematronResource;
import com.helger.schematron.pure.SchematronResourcePure;
import com.helger.schematron.svrl.jaxb.FailedAssert;
import com.helger.schematron.svrl.jaxb.SchematronOutputType;
import com.helger.schematron.svrl.jaxb.SuccessfulReport;
import com.helger.schematron.svrl.jaxb.Text;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.stream.StreamSource;

public class ValidareSchematron {

    private File aSchematronFile;

    public ValidareSchematron(File aSchematronFile) {
        this.aSchematronFile = aSchematronFile;
    }


    /**
     * Validează un xml
     * @param xmlFile xml-ul ce trebuie validat
     * @return erorile găsite la validare.
     * @throws Exception generată la procesarea fișierelor
     */
    public List<Raspuns> validate(File xmlFile) throws Exception
    {
        List<Raspuns> raspuns =new ArrayList<>();

        SchematronOutputType response = validateXMLViaPureSchematron(xmlFile);

        // The list mixes active patterns, fired rules and results; only SuccessfulReport and
        // FailedAssert entries are kept, and every other entry is skipped.
        List<Object> rezultate= response.getActivePatternAndFiredRuleAndFailedAssert();

        for(Object el:rezultate)
        {
            if (el instanceof SuccessfulReport) {

                Raspuns r = new Raspuns();
                SuccessfulReport sr = (SuccessfulReport) el;
                r.setTipAssert("SuccessfulReport");
                r.setCodErr(sr.getId());
                r.setLocalizareErr(sr.getLocation());

                // The break leaves only the inner loop, so when several Text children hold
                // strings, the first string of the last such Text wins; with none, textErr stays
                // null.
                for (Object obj : sr.getDiagnosticReferenceOrPropertyReferenceOrText()) {
                    if (obj instanceof Text) {
                        Text o = (Text) obj;
                        for (Object ob : o.getContent()) {
                            if (ob instanceof String) {
                                r.setTextErr(ob.toString());
                                break;
                            }
                        }
                    }

                }

                r.setValidareExpression(sr.getTest());
                raspuns.add(r);
            }
           else   if (el instanceof FailedAssert) {

                Raspuns r =new Raspuns();
                FailedAssert fa = (FailedAssert)el;
                r.setTipAssert("FailedAssert");
                r.setCodErr(fa.getId());
                r.setLocalizareErr(fa.getLocation());

                // This is the same text extraction as in the report branch above, so a change to
                // one branch has to be made in the other as well.
                for(Object obj: fa.getDiagnosticReferenceOrPropertyReferenceOrText())
                {
                    if(obj instanceof Text)
                    {
                        Text o= ((Text)obj);
                        for(Object ob :o.getContent())
                        {
                            if(ob instanceof String)
                            {
                                r.setTextErr(ob.toString());
                                break;
                            }
                        }
                    }

                }

                r.setValidareExpression(fa.getTest());
                raspuns.add(r);

            }
        }
        return raspuns;
    }

    private SchematronOutputType validateXMLViaPureSchematron (final File aXMLFile) throws Exception
    {
        // The Schematron is loaded and checked on each validate call rather than once in the
        // constructor, so a bad schema only shows up when validating.
        final ISchematronResource aResPure = SchematronResourcePure.fromFile (aSchematronFile);
        // A schema the engine rejects stops validation with IllegalArgumentException instead of
        // returning an empty result.
        if (!aResPure.isValidSchematron ())
            throw new IllegalArgumentException ("Invalid Schematron!");

        // Source xml
        return aResPure.applySchematronValidationToSVRL (new StreamSource (aXMLFile));
    }
}
