package app.tasks;

/**
 * State object the exam screen creates on start. ParagraphSpinnerListener only checks that it is
 * non-null (getClass()) before it loads a paragraph.
 */
public final class ToggleState {
    public ToggleState(boolean initial) {
    }
}
