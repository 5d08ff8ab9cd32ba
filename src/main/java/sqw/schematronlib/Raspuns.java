/*
 * Plain mutable holder for one SVRL result: the validator fills it through setters and the caller
 * reads it through getters. Every field stays null until it is set.
 */
package sqw.schematronlib;

/**
 * Raspuns pentru o validare schematron
 */
public class Raspuns {

    private String codErr; //ID
    private String localizareErr; //Location
    private String validareExpression; //test atribut
    private String textErr; //[Text]
    /**
     * The validator sets this to either "SuccessfulReport" or "FailedAssert", so a caller can tell
     * a fired report from a failed assert.
     */
    private  String tipAssert;// tip assert (succes/failed)

    public String getTipAssert() {
        return tipAssert;
    }

    public void setTipAssert(String tipAssert) {
        this.tipAssert = tipAssert;
    }

    public String getCodErr() {
        return codErr;
    }

    public void setCodErr(String codErr) {
        this.codErr = codErr;
    }

    public String getLocalizareErr() {
        return localizareErr;
    }

    public void setLocalizareErr(String localizareErr) {
        this.localizareErr = localizareErr;
    }

    public String getValidareExpression() {
        return validareExpression;
    }

    public void setValidareExpression(String validareExpression) {
        this.validareExpression = validareExpression;
    }

    public String getTextErr() {
        return textErr;
    }

    public void setTextErr(String textErr) {
        this.textErr = textErr;
    }
}
