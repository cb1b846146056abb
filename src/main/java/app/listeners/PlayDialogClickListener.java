/*
 * Handles taps on the options of the hint menu that PlayNoMistakesMenuListener builds, one
 * instance per option with a fixed mode. Every action works on the PlayNoMistakesWrite screen
 * reached through menuListener: its coin counters, answer slots, letter keys and menuDialog. Paid
 * options follow one pattern: check the balance, subtract the price, add it to coinsSpent, refresh
 * coinsText, then change the answer or the key board. With too few coins they only call
 * showNotEnoughCoins. menuDialog is assigned before the dialog is shown, so it is set by the time
 * any of these clicks arrive.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;
import util.HintTextFormatter;

/**
 * Prices per mode: 1 coin for mode 2, 3 for mode 3, 4 for modes 4 and 6, 5 for mode 5; modes 0, 1
 * and any other value cost nothing.
 */
public final class PlayDialogClickListener implements View.OnClickListener {
    /**
     * Gives access to the screen through its playNoMistakesScreen field; every read and write
     * below goes through that reference, so each click acts on the screen's current state.
     */
    public final PlayNoMistakesMenuListener menuListener;
    /**
     * Set when the menu is built: 0 for the get-hints row, 1 for the done button, 2 to 6 for the
     * paid options, 7 for the remaining row.
     */
    public final int mode;

    public PlayDialogClickListener(PlayNoMistakesMenuListener menuListener, int mode) {
        this.mode = mode;
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in its own return, so no case falls through into the next.
        switch (mode) {
            case 0: {

                PlayNoMistakesMenuListener playNoMistakesMenuListener = this.menuListener;
                // Opens GetHints without dismissing menuDialog, so the menu is left open behind
                // the new screen.
                playNoMistakesMenuListener.playNoMistakesScreen.startActivity(new Intent(this.menuListener.playNoMistakesScreen, GetHints.class));
                return;
            }
            case 1:
                // Done closes the menu with no charge and no change to the answer.
                this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                return;
            case 2: {
                PlayNoMistakesWrite screen = this.menuListener.playNoMistakesScreen;
                // The balance must cover the price; with exactly 1 coin the hint is still bought
                // and coins drops to 0, never below.
                if (screen.coins >= 1) {
                    screen.coins -= 1;
                    screen.coinsSpent += 1;
                    StringBuilder sb = new StringBuilder();
                    // formatHints receives the balance after the subtraction together with
                    // coinsText, so the count it is given is already the reduced one.
                    HintTextFormatter.formatHints(sb, this.menuListener.playNoMistakesScreen.coins, "", screen.coinsText);
                    this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                    // The assignment inside the call first resets currentSlot to firstSlot and
                    // then passes that same value to selectSlot, so the first slot is selected
                    // whichever slot was current before.
                    PlayNoMistakesWrite.selectSlot(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.currentSlot = this.menuListener.playNoMistakesScreen.firstSlot);
                    // The first entry of answerKeys is handed to pressKey as if that key had been
                    // tapped; an empty answerKeys list makes get(0) throw
                    // IndexOutOfBoundsException.
                    PlayNoMistakesWrite.pressKey(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.answerKeys.get(0));
                    return;
                }
                // Reached only when coins is below the price; nothing is subtracted and the menu
                // stays open.
                PlayNoMistakesWrite.showNotEnoughCoins(screen);
                return;
            }
            case 3: {
                PlayNoMistakesWrite screen = this.menuListener.playNoMistakesScreen;
                // Example: with 10 coins the balance becomes 7 and coinsSpent grows by 3; with 2
                // coins this branch is skipped.
                if (screen.coins >= 3) {
                    screen.coins -= 3;
                    screen.coinsSpent += 3;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.formatHints(sb, this.menuListener.playNoMistakesScreen.coins, "", screen.coinsText);
                    this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                    // Three slots are selected in turn: the first, then whatever currentSlot holds
                    // after each advanceSlot(false) call.
                    PlayNoMistakesWrite.selectSlot(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.currentSlot = this.menuListener.playNoMistakesScreen.firstSlot);
                    this.menuListener.playNoMistakesScreen.advanceSlot(false);
                    PlayNoMistakesWrite.selectSlot(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.currentSlot);
                    this.menuListener.playNoMistakesScreen.advanceSlot(false);
                    PlayNoMistakesWrite.selectSlot(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.currentSlot);
                    PlayNoMistakesWrite target = this.menuListener.playNoMistakesScreen;
                    // currentSlot goes back to firstSlot before the key presses, so the presses
                    // start from the first slot rather than from the last one selected above.
                    target.currentSlot = target.firstSlot;
                    // The first three answerKeys entries are pressed in order; answerKeys needs at
                    // least three entries, otherwise get(1) or get(2) throws.
                    PlayNoMistakesWrite.pressKey(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.answerKeys.get(0));
                    PlayNoMistakesWrite.pressKey(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.answerKeys.get(1));
                    PlayNoMistakesWrite.pressKey(this.menuListener.playNoMistakesScreen, this.menuListener.playNoMistakesScreen.answerKeys.get(2));
                    return;
                }
                PlayNoMistakesWrite.showNotEnoughCoins(screen);
                return;
            }
            case 4: {

                PlayNoMistakesWrite screen = this.menuListener.playNoMistakesScreen;
                // Same 4-coin price as mode 6; example: 4 coins leave 0.
                if (screen.coins >= 4) {
                    screen.coins -= 4;
                    screen.coinsSpent += 4;

                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.formatHints(sb, this.menuListener.playNoMistakesScreen.coins, "", screen.coinsText);

                    // Drop the answer's keys from the pool; every key left is hidden
                    for (int i = 0; i < this.menuListener.playNoMistakesScreen.answerKeys.size(); i++) {
                        // For each answer key the inner search scans remainingKeys from the start
                        // and removes at most one entry, so a value that appears twice in
                        // answerKeys removes two matching entries.
                        int j = 0;
                        while (true) {
                            if (j >= this.menuListener.playNoMistakesScreen.remainingKeys.size()) {
                                break;
                            } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(i) == this.menuListener.playNoMistakesScreen.remainingKeys.get(j)) {
                                this.menuListener.playNoMistakesScreen.remainingKeys.remove(j);
                                break;
                            } else {
                                j++;
                            }
                        }
                    }
                    // A value n from 1 to 21 makes letterKeyN invisible; values outside 1 to 21
                    // match no branch and hide nothing, and keys whose values were removed above
                    // keep their visibility.
                    for (int k = 0; k < this.menuListener.playNoMistakesScreen.remainingKeys.size(); k++) {
                        // Example: remainingKeys [3, 7, 12] with answerKeys [7] becomes [3, 12],
                        // hiding letterKey3 and letterKey12 while letterKey7 is left untouched.
                        if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 1) {
                            this.menuListener.playNoMistakesScreen.letterKey1.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 2) {
                            this.menuListener.playNoMistakesScreen.letterKey2.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 3) {
                            this.menuListener.playNoMistakesScreen.letterKey3.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 4) {
                            this.menuListener.playNoMistakesScreen.letterKey4.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 5) {
                            this.menuListener.playNoMistakesScreen.letterKey5.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 6) {
                            this.menuListener.playNoMistakesScreen.letterKey6.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 7) {
                            this.menuListener.playNoMistakesScreen.letterKey7.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 8) {
                            this.menuListener.playNoMistakesScreen.letterKey8.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 9) {
                            this.menuListener.playNoMistakesScreen.letterKey9.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 10) {
                            this.menuListener.playNoMistakesScreen.letterKey10.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 11) {
                            this.menuListener.playNoMistakesScreen.letterKey11.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 12) {
                            this.menuListener.playNoMistakesScreen.letterKey12.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 13) {
                            this.menuListener.playNoMistakesScreen.letterKey13.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 14) {
                            this.menuListener.playNoMistakesScreen.letterKey14.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 15) {
                            this.menuListener.playNoMistakesScreen.letterKey15.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 16) {
                            this.menuListener.playNoMistakesScreen.letterKey16.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 17) {
                            this.menuListener.playNoMistakesScreen.letterKey17.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 18) {
                            this.menuListener.playNoMistakesScreen.letterKey18.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 19) {
                            this.menuListener.playNoMistakesScreen.letterKey19.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 20) {
                            this.menuListener.playNoMistakesScreen.letterKey20.setVisibility(View.INVISIBLE);
                        } else if (this.menuListener.playNoMistakesScreen.remainingKeys.get(k).intValue() == 21) {
                            this.menuListener.playNoMistakesScreen.letterKey21.setVisibility(View.INVISIBLE);
                        }
                    }


                    // INVISIBLE keeps each hidden key's space in the layout; the menu closes only
                    // after every remaining key has been processed.
                    this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                    return;
                }
                PlayNoMistakesWrite.showNotEnoughCoins(screen);
                return;
            }
            case 5: {

                PlayNoMistakesWrite screen = this.menuListener.playNoMistakesScreen;
                // Five coins is the highest price; example: 5 coins leave 0 and add 5 to
                // coinsSpent.
                if (screen.coins >= 5) {

                    screen.coins -= 5;
                    screen.coinsSpent += 5;

                    // Unlike the other paid modes, the balance is written straight into coinsText
                    // as plain digits instead of going through formatHints.
                    screen.coinsText.setText(screen.coins + "");
                    // clearAnswer runs before the fill and currentSlot is reset afterwards, so the
                    // loop below starts writing at firstSlot.
                    PlayNoMistakesWrite.clearAnswer(this.menuListener.playNoMistakesScreen);

                    PlayNoMistakesWrite target = this.menuListener.playNoMistakesScreen;

                    target.currentSlot = target.firstSlot;
                    // The answer for the current question is read from answers at questionIndex
                    // and cast to String; mode 6 uses the same index into wikiLinks.
                    final String answer = (String) this.menuListener.playNoMistakesScreen.answers.get(this.menuListener.playNoMistakesScreen.questionIndex);

                    // Fill every non-space letter of the answer into consecutive slots
                    for (int pos = 0; pos < answer.length(); pos++) {
                        // Each step takes one character as a one-letter string.
                        String letter = answer.substring(pos, pos + 1);
                        // Example: an answer of two words with 3 and 4 letters writes 7 letters
                        // into seven slots, because the space neither writes nor advances.
                        if (!letter.equalsIgnoreCase(" ")) {
                            // Only slot numbers 1 to 30 have a branch; if currentSlot lies outside
                            // that range the letter is not written, though the keys are still
                            // hidden and advanceSlot still runs.
                            if (this.menuListener.playNoMistakesScreen.currentSlot == 1) {
                                this.menuListener.playNoMistakesScreen.answerSlot1.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 2) {
                                this.menuListener.playNoMistakesScreen.answerSlot2.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 3) {
                                this.menuListener.playNoMistakesScreen.answerSlot3.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 4) {
                                this.menuListener.playNoMistakesScreen.answerSlot4.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 5) {
                                this.menuListener.playNoMistakesScreen.answerSlot5.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 6) {
                                this.menuListener.playNoMistakesScreen.answerSlot6.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 7) {
                                this.menuListener.playNoMistakesScreen.answerSlot7.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 8) {
                                this.menuListener.playNoMistakesScreen.answerSlot8.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 9) {
                                this.menuListener.playNoMistakesScreen.answerSlot9.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 10) {
                                this.menuListener.playNoMistakesScreen.answerSlot10.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 11) {
                                this.menuListener.playNoMistakesScreen.answerSlot11.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 12) {
                                this.menuListener.playNoMistakesScreen.answerSlot12.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 13) {
                                this.menuListener.playNoMistakesScreen.answerSlot13.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 14) {
                                this.menuListener.playNoMistakesScreen.answerSlot14.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 15) {
                                this.menuListener.playNoMistakesScreen.answerSlot15.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 16) {
                                this.menuListener.playNoMistakesScreen.answerSlot16.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 17) {
                                this.menuListener.playNoMistakesScreen.answerSlot17.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 18) {
                                this.menuListener.playNoMistakesScreen.answerSlot18.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 19) {
                                this.menuListener.playNoMistakesScreen.answerSlot19.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 20) {
                                this.menuListener.playNoMistakesScreen.answerSlot20.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 21) {
                                this.menuListener.playNoMistakesScreen.answerSlot21.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 22) {
                                this.menuListener.playNoMistakesScreen.answerSlot22.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 23) {
                                this.menuListener.playNoMistakesScreen.answerSlot23.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 24) {
                                this.menuListener.playNoMistakesScreen.answerSlot24.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 25) {
                                this.menuListener.playNoMistakesScreen.answerSlot25.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 26) {
                                this.menuListener.playNoMistakesScreen.answerSlot26.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 27) {
                                this.menuListener.playNoMistakesScreen.answerSlot27.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 28) {
                                this.menuListener.playNoMistakesScreen.answerSlot28.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 29) {
                                this.menuListener.playNoMistakesScreen.answerSlot29.setText(letter);
                            } else if (this.menuListener.playNoMistakesScreen.currentSlot == 30) {
                                this.menuListener.playNoMistakesScreen.answerSlot30.setText(letter);
                            }
                            // Here an answerKeys value n hides letterKeyN. For example 1 hides
                            // letterKey1 and 21 hides letterKey21. This repeats for every
                            // non-space letter with the same keys each time.
                            for (int k = 0; k < this.menuListener.playNoMistakesScreen.answerKeys.size(); k++) {
                                if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 1) {
                                    this.menuListener.playNoMistakesScreen.letterKey1.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 2) {
                                    this.menuListener.playNoMistakesScreen.letterKey2.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 3) {
                                    this.menuListener.playNoMistakesScreen.letterKey3.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 4) {
                                    this.menuListener.playNoMistakesScreen.letterKey4.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 5) {
                                    this.menuListener.playNoMistakesScreen.letterKey5.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 6) {
                                    this.menuListener.playNoMistakesScreen.letterKey6.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 7) {
                                    this.menuListener.playNoMistakesScreen.letterKey7.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 8) {
                                    this.menuListener.playNoMistakesScreen.letterKey8.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 9) {
                                    this.menuListener.playNoMistakesScreen.letterKey9.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 10) {
                                    this.menuListener.playNoMistakesScreen.letterKey10.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 11) {
                                    this.menuListener.playNoMistakesScreen.letterKey11.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 12) {
                                    this.menuListener.playNoMistakesScreen.letterKey12.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 13) {
                                    this.menuListener.playNoMistakesScreen.letterKey13.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 14) {
                                    this.menuListener.playNoMistakesScreen.letterKey14.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 15) {
                                    this.menuListener.playNoMistakesScreen.letterKey15.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 16) {
                                    this.menuListener.playNoMistakesScreen.letterKey16.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 17) {
                                    this.menuListener.playNoMistakesScreen.letterKey17.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 18) {
                                    this.menuListener.playNoMistakesScreen.letterKey18.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 19) {
                                    this.menuListener.playNoMistakesScreen.letterKey19.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 20) {
                                    this.menuListener.playNoMistakesScreen.letterKey20.setVisibility(View.INVISIBLE);
                                } else if (this.menuListener.playNoMistakesScreen.answerKeys.get(k).intValue() == 21) {
                                    this.menuListener.playNoMistakesScreen.letterKey21.setVisibility(View.INVISIBLE);
                                }
                            }


                            // advanceSlot(true) runs once per written letter, moving currentSlot
                            // on for the next one; mode 3 passes false to the same method.
                            this.menuListener.playNoMistakesScreen.advanceSlot(true);
                        }
                    }
                    // The menu closes only once every letter of the answer has been handled.
                    this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                    return;
                }
                PlayNoMistakesWrite.showNotEnoughCoins(screen);
                return;
            }
            case 6: {

                PlayNoMistakesWrite screen = this.menuListener.playNoMistakesScreen;
                // Same 4-coin price as mode 4.
                if (screen.coins >= 4) {
                    screen.coins -= 4;
                    screen.coinsSpent += 4;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.formatHints(sb, this.menuListener.playNoMistakesScreen.coins, "", screen.coinsText);
                    this.menuListener.playNoMistakesScreen.menuDialog.dismiss();
                    // The menu is dismissed before the new screen starts; the intent carries two
                    // String extras, "link" from wikiLinks and "title" from answers, both taken at
                    // questionIndex.
                    Intent intent = new Intent(this.menuListener.playNoMistakesScreen, OpenWikipedia.class);
                    intent.putExtra("link", (String) this.menuListener.playNoMistakesScreen.wikiLinks.get(this.menuListener.playNoMistakesScreen.questionIndex));
                    intent.putExtra("title", (String) this.menuListener.playNoMistakesScreen.answers.get(this.menuListener.playNoMistakesScreen.questionIndex));
                    this.menuListener.playNoMistakesScreen.startActivity(intent);
                    return;
                }
                PlayNoMistakesWrite.showNotEnoughCoins(screen);
                return;
            }
            default:
                // Mode 7 and any other value clear the answer at no cost and then close the menu.
                PlayNoMistakesWrite.clearAnswer(this.menuListener.playNoMistakesScreen);
                menuListener.playNoMistakesScreen.menuDialog.dismiss();
                return;
        }
    }
}
