/*
 * Turns steps linked by child ids into a linear flowchart of single, double and side items with
 * connector arrows between them. The constructor keeps the full step list for lookups and a copy
 * that findStep consumes as steps are placed. getProcessFlowChartList walks down from the start
 * step: checkAndAddChildren records the current step's child ids, and runThroughDoubleProcess
 * decides how a two-way branch is drawn. The flag fields carry which side of a split the walk
 * follows. getProcessList then puts an arrow element between each neighbouring pair of items.
 */
package app.evrinor.incase.apimodel.Processes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StepsModel {

    private static final int TWO_CHILD = 2, ONE_CHILD = 1;
    /**
     * The full input list, never changed here; findInAllSteps searches it, so a step can still be
     * found after findStep has removed it from the remaining copy.
     */
    private List<Step> processStepList;
    private Step currentStep;
    /**
     * Copy of the input list. findStep removes each step it returns except the last one left, so a
     * size of 1 is what lets the walk end.
     */
    private List<Step> remainingStepsList;
    /**
     * When flagLeft is set, the walk follows the right-hand ids and checkAndAddChildren writes the
     * first child into childRightItem; flagSplit marks that the walk is inside a split.
     */
    private boolean flagLeft = false, flagRight = false, flagSplit = false;
    /**
     * Child ids set by checkAndAddChildren and runThroughDoubleProcess; they keep their values
     * across passes when a step has fewer children.
     */
    private String childLeftOrSingleItem, childRightItem;
    private String startStep;
    /**
     * True when the last pass went through runThroughDoubleProcess; it is read only at the loop
     * exit.
     */
    private boolean isLastElementDouble = false;

    public StepsModel(List<Step> remainingStepsList, String startStep) {
        this.startStep = startStep;
        this.processStepList = remainingStepsList;
        this.remainingStepsList = new ArrayList<>(remainingStepsList);
    }

    /**
     * Example: items [a single, b and c double, d single] become [a, ARROW_SPLIT, b and c,
     * ARROW_DOUBLE, d]. The walk consumes remainingStepsList, which only the constructor fills, so
     * a second call on the same instance starts from what the first left.
     */
    public List<ProcessElement> getProcessList() {
        List<ProcessElement> processFlowChartList = getProcessFlowChartList();
        List<ProcessElement> processElementList = new ArrayList<>();

        if (processFlowChartList != null) {
            processElementList.add(processFlowChartList.get(0));
            for (int x = 0; x < processFlowChartList.size() - 1; x++) {
                // The arrow depends on the type pair: single to single gives ARROW_SINGLE; single
                // to double gives ARROW_SPLIT; single or double to a side item gives that side's
                // arrow; double to single or double gives ARROW_DOUBLE; a side item to single
                // gives ARROW_DOUBLE; a side item to the same side gives that side's arrow.
                // Because && binds tighter than ||, each combined condition reads as two whole
                // pairs.
                if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_SINGLE &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_SINGLE) {

                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_SINGLE));
                    processElementList.add(processFlowChartList.get(x + 1));
                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_SINGLE &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_DOUBLE) {
                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_SPLIT));
                    processElementList.add(processFlowChartList.get(x + 1));
                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_SINGLE &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_LEFT_LINE_RIGHT ||
                        processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_DOUBLE &&
                                processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_LEFT_LINE_RIGHT) {

                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_LEFT_LINE_RIGHT));
                    processElementList.add(processFlowChartList.get(x + 1));

                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_SINGLE &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_RIGHT_LINE_LEFT ||
                        processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_DOUBLE &&
                                processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_RIGHT_LINE_LEFT) {

                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_RIGHT_LINE_LEFT));
                    processElementList.add(processFlowChartList.get(x + 1));

                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_DOUBLE &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_SINGLE ||
                        processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_DOUBLE &&
                                processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_DOUBLE) {

                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_DOUBLE));
                    processElementList.add(processFlowChartList.get(x + 1));

                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_LEFT_LINE_RIGHT &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_SINGLE ||
                        processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_RIGHT_LINE_LEFT &&
                                processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_SINGLE) {


                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_DOUBLE));
                    processElementList.add(processFlowChartList.get(x + 1));
                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_LEFT_LINE_RIGHT &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_LEFT_LINE_RIGHT) {
                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_LEFT_LINE_RIGHT));
                    processElementList.add(processFlowChartList.get(x + 1));
                } else if (processFlowChartList.get(x).getProcessItemType() == ProcessItemType.ITEM_RIGHT_LINE_LEFT &&
                        processFlowChartList.get(x + 1).getProcessItemType() == ProcessItemType.ITEM_RIGHT_LINE_LEFT) {
                    processElementList.add(new ProcessElement(null, ProcessItemType.ARROW_RIGHT_LINE_LEFT));
                    processElementList.add(processFlowChartList.get(x + 1));
                }
            }
        }

        return processElementList;
    }

    /**
     * The only exit from the loop is a current step with no children while exactly one step
     * remains unplaced. Each pass either adds one child as a single item or passes the split to
     * runThroughDoubleProcess, which adds a side or double item and moves currentStep.
     */
    private List<ProcessElement> getProcessFlowChartList() {
        List<ProcessElement> processElementsList = new ArrayList<>();
        int length = remainingStepsList.size();

        // findStep removes the start step from the remaining list, so it is not placed a second
        // time.
        currentStep = findStep(startStep);
        processElementsList.add(new ProcessElement(Arrays.asList(currentStep), ProcessItemType.ITEM_SINGLE));
        resetAllFlags();


        while (true) {
            int numberOfChildren = checkAndAddChildren(currentStep);

            if (numberOfChildren == 0 && remainingStepsList.size() == 1) {
                // The last remaining step gets its own item only after a split, and only if the
                // split item does not already hold it.
                if (isLastElementDouble && !processElementsList.get(processElementsList.size() - 1).getProcessSteps().contains(remainingStepsList.get(0))) {
                    processElementsList.add(new ProcessElement(Arrays.asList(remainingStepsList.get(0)), ProcessItemType.ITEM_SINGLE));
                    resetAllFlags();
                }
                break;
            }
            // One child, or two children with the same id, continue as a single item.
            // resetAllFlags runs first, so getCurrentStep(flagLeft) then follows
            // childLeftOrSingleItem. Inside a split, a child whose id differs from the other slot
            // goes to runThroughDoubleProcess instead.
            if (numberOfChildren == ONE_CHILD || (numberOfChildren == TWO_CHILD && isLeftAndRightChildTheSame())) {
                if (!flagSplit || (flagSplit && isLeftAndRightChildTheSame())) {
                    processElementsList.add(new ProcessElement(Arrays.asList(findStep(childLeftOrSingleItem)), ProcessItemType.ITEM_SINGLE));
                    resetAllFlags();
                    currentStep = getCurrentStep(flagLeft);
                    isLastElementDouble = false;
                } else {
                    runThroughDoubleProcess(processElementsList);
                    isLastElementDouble = true;
                }
            } else if (numberOfChildren == 0) {
                // The left side has ended, so the walk goes on from the right side's pending step.
                processElementsList.add(new ProcessElement(Arrays.asList(findStep(childRightItem)), ProcessItemType.ITEM_SINGLE));
                resetAllFlags();
                // getCurrentStep(true) reads childRightItem, so the walk resumes from the step it
                // has just added.
                currentStep = getCurrentStep(true);
                isLastElementDouble = false;
            } else {
                runThroughDoubleProcess(processElementsList);
                isLastElementDouble = true;
            }
        }

        return processElementsList;
    }

    /**
     * Chooses how a split is drawn from the flags and from whether a child id is still listed
     * under some unplaced step. Example: children x and y, no flags set, and x still a child of an
     * unplaced step: y is placed as a RIGHT_LINE_LEFT item, flagLeft is set and the walk follows
     * y, leaving x to be reached later.
     */
    private void runThroughDoubleProcess(List<ProcessElement> processElementsList) {
        List<Step> tempList = new ArrayList<>();
        flagSplit = true;
        if (flagRight) {

            tempList.add(findStep(childLeftOrSingleItem));
            flagLeft = false;

            processElementsList.add(new ProcessElement(tempList, ProcessItemType.ITEM_LEFT_LINE_RIGHT));
            currentStep = getCurrentStep(flagLeft);
        } else if (flagLeft) {
            tempList.add(findStep(childRightItem));
            flagRight = false;

            processElementsList.add(new ProcessElement(tempList, ProcessItemType.ITEM_RIGHT_LINE_LEFT));
            currentStep = getCurrentStep(flagLeft);
        } else if (isChildExistingInRemainingElementsChild(childLeftOrSingleItem)) {
            tempList.add(findStep(childRightItem));
            flagLeft = true;
            flagRight = false;

            processElementsList.add(new ProcessElement(tempList, ProcessItemType.ITEM_RIGHT_LINE_LEFT));
            currentStep = getCurrentStep(flagLeft);

        } else if (isChildExistingInRemainingElementsChild(childRightItem)) {
            tempList.add(findStep(childLeftOrSingleItem));
            flagRight = true;

            processElementsList.add(new ProcessElement(tempList, ProcessItemType.ITEM_LEFT_LINE_RIGHT));
            currentStep = getCurrentStep(false);
            flagLeft = false;


        } else {
            // Neither child is listed under an unplaced step, so both go side by side into one
            // double item.
            tempList.add(findStep(childLeftOrSingleItem));
            tempList.add(findStep(childRightItem));
            flagRight = false;
            flagLeft = false;

            processElementsList.add(new ProcessElement(tempList, ProcessItemType.ITEM_DOUBLE));
            // The walk goes on down the left, so the right step's first child is kept for later.
            // A right step without children ends the split.
            if (tempList.get(1).getChildren() != null && !tempList.get(1).getChildren().isEmpty()) {
                childRightItem = tempList.get(1).getChildren().get(0);
            } else {
                flagSplit = false;
            }
            currentStep = getCurrentStep(flagLeft);
        }
    }

    /**
     * Removes and returns the step with the given id. An unknown id takes the last step instead:
     * with [a, b, c] and id z the search ends at index 3, which becomes 2, so c is returned and
     * removed. With one step left, that step is returned but kept, and an empty list gives null.
     */
    private Step findStep(String stepID) {
        Step step = null;
        if (remainingStepsList.size() > 0) {
            step = remainingStepsList.get(0);
            if (remainingStepsList.size() > 1) {
                int index = 0;

                while (index < remainingStepsList.size() && !remainingStepsList.get(index).getId().equals(stepID)) {
                    index++;
                }

                if (remainingStepsList.size() == index)
                    index -= 1;

                step = remainingStepsList.get(index);
                remainingStepsList.remove(index);
            }
        }

        return step;
    }

    private void resetAllFlags() {
        flagLeft = false;
        flagRight = false;
        flagSplit = false;
    }

    /**
     * Stores the first child in childLeftOrSingleItem, or in childRightItem when flagLeft is set,
     * and the second child in childRightItem; any further children are ignored. Example: children
     * [x, y] with flagLeft false give left x and right y; with flagLeft true, right becomes x and
     * left keeps its old value. A null step or child list returns 0 and leaves both ids as they
     * were.
     */
    private int checkAndAddChildren(Step step) {
        int numberOfChildren = 0;

        if (step != null && step.getChildren() != null) {
            if (step.getChildren().size() > 0) {

                numberOfChildren = step.getChildren().size();

                if (numberOfChildren > 1) {
                    childRightItem = step.getChildren().get(1);
                }

                if (numberOfChildren > 0) {
                    if (flagLeft) {
                        childRightItem = step.getChildren().get(0);
                    } else {
                        childLeftOrSingleItem = step.getChildren().get(0);
                    }
                }
            }
        }

        return numberOfChildren;

    }

    private boolean isLeftAndRightChildTheSame() {
        return childLeftOrSingleItem.equals(childRightItem) ? true : false;
    }

    private Step getCurrentStep(boolean flag) {
        String child = flag ? childRightItem : childLeftOrSingleItem;
        return findInAllSteps(child);
    }

    /**
     * An id that is not found leaves x equal to the list size; the IndexOutOfBoundsException that
     * follows is caught and null is returned.
     */
    private Step findInAllSteps(String stepID) {
        int x = 0;
        while (x < processStepList.size() && !processStepList.get(x).getId().equals(stepID)) {
            x++;
        }
        Step step = null;
        try {
            step = processStepList.get(x);
        } catch (Exception e) {
        }
        return step;
    }

    /**
     * True if any unplaced step lists this id as a child, so the step can still be reached from a
     * step not yet placed.
     */
    private boolean isChildExistingInRemainingElementsChild(String child) {
        for (Step step : remainingStepsList) {
            if (step.getChildren() != null) {
                if (step.getChildren().contains(child))
                    return true;
            }
        }
        return false;
    }
}
