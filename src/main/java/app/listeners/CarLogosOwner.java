package app.listeners;

/**
 * Rows of the hints menu of PlayQuestionsCarLogos, as AllLogosOwner, with DialogOptionListener 13 and 14.
 */
public final class CarLogosOwner extends AllLogosOwner {

    public CarLogosOwner(AllLogosClickListener holder, int mode) {
        super(holder, mode, 13);
    }
}
