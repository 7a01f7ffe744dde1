package app.evrinor.incase.apimodel.Processes;

/**
 * The kinds of flow-chart row. The value is the adapter's view type: 1 and 2 hold one or two
 * steps, 3 to 8 are arrows, 9 and 10 a step on one side with a line on the other; the footer uses
 * the header/footer layout.
 */
public enum ProcessItemType {
    ITEM_SINGLE(1),
    ITEM_DOUBLE(2),
    ARROW_SINGLE(3),
    ARROW_SPLIT(5),
    ARROW_DOUBLE(6),
    ARROW_LEFT_LINE_RIGHT(7),
    ARROW_RIGHT_LINE_LEFT(8),
    ITEM_LEFT_LINE_RIGHT(9),
    ITEM_RIGHT_LINE_LEFT(10),
    ITEM_FOOTER(11);

    private final int value;

    ProcessItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
