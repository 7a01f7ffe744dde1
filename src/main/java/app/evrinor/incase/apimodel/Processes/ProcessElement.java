package app.evrinor.incase.apimodel.Processes;

import java.util.List;

/**
 * One row of the process flow chart: its steps (none for arrows and the footer) and its kind.
 */
public class ProcessElement {
    private final List<Step> processSteps;
    private final ProcessItemType processItemType;

    public ProcessElement(List<Step> processSteps, ProcessItemType processItemType) {
        this.processSteps = processSteps;
        this.processItemType = processItemType;
    }

    public List<Step> getProcessSteps() {
        return processSteps;
    }

    public ProcessItemType getProcessItemType() {
        return processItemType;
    }
}
