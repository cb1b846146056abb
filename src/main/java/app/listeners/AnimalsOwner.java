package app.listeners;

/**
 * Rows of the hints menu of PlayQuestionsAnimals, as AllLogosOwner, with DialogOptionListener 11 and 12.
 */
public final class AnimalsOwner extends AllLogosOwner {

    public AnimalsOwner(AllLogosClickListener holder, int mode) {
        super(holder, mode, 11);
    }
}
