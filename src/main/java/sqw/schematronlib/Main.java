/*
 * Builds a validator from one Schematron file, checks one XML file against it and prints each
 * result field by field, with a line of asterisks between results.
 */
package sqw.schematronlib;

import java.io.File;
import java.util.List;

public class Main {

    public static void main (String[] args) throws Exception
     {
        ValidareSchematron validareSchematron =new ValidareSchematron(new File(args[0]));

        // The list holds both failed asserts and successful reports, in the order the SVRL output
        // gave them; an empty list prints nothing.
        List<Raspuns> erori= validareSchematron.validate(new File(args[1]));

        for(Raspuns s:erori)
        {
            System.out.println("tipAssert="+ s.getTipAssert());
            System.out.println("codEroare="+ s.getCodErr());
            System.out.println("localizareEroare="+ s.getLocalizareErr());
            System.out.println("textEroare="+ s.getTextErr());
            System.out.println("expresieValidata="+ s.getValidareExpression());
            System.out.println("********************************************");
        }

     }

}
