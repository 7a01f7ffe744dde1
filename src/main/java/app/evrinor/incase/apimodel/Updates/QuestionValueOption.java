package app.evrinor.incase.apimodel.Updates;

/**
 * One choice of a radio or multi-select question. skipTo names the question that choosing it
 * leads to, or is null.
 */
public class QuestionValueOption {
    public String name;
    public boolean selected;
    public String skipTo;

    public QuestionValueOption(String name, boolean selected, String skipTo) {
        this.name = name;
        this.selected = selected;
        this.skipTo = skipTo;
    }
}
