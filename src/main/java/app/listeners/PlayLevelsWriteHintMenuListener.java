/*
 * Spends the player's hint balance on PlayLevelsWrite board actions chosen from the hints dialog,
 * reaching the activity through the LevelsClickListener that holds this listener. Each instance
 * fixes one action, and onClick switches on it. Two free actions open the shop or close the
 * dialog, five paid ones reveal letters, hide extra letter buttons, fill the whole answer or open
 * the article, and the fallback gives up. The paid branches share the activity's state: hints,
 * hintsUsed and hintsText for the balance, letterPosition and firstLetterPosition for the cursor,
 * answerButtons and letterButtons for the keyboard, and answers, links and currentIndex for the
 * current logo.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import util.HintTextFormatter;

/**
 * One click handler shared by the hint dialog's buttons. The action code given at construction
 * decides what a click does. Each paid hint checks the balance, deducts the cost and adds the same
 * amount to hintsUsed before touching the board. When the balance is short it calls
 * showNotEnoughHints and changes nothing.
 */
public final class PlayLevelsWriteHintMenuListener implements View.OnClickListener {
    // Selects which hint button this listener handles
    public final int action;
    /**
     * holder.playLevels is read anew on every click, so a click always acts on the activity that
     * holder points to at that moment.
     */
    public final LevelsClickListener holder;

    /**
     * action must match one of the cases in onClick; any unlisted code runs the default branch.
     */
    public PlayLevelsWriteHintMenuListener(LevelsClickListener levelsClickListener, int action) {
        this.action = action;
        this.holder = levelsClickListener;
    }

    @Override
    public final void onClick(View view) {
        // No branch here writes preferences. The reduced balance reaches storage only when
        // PlayLevelsWriteDialogListener ends the round.
        switch (this.action) {
            // Opens GetHints without closing the hints dialog and without spending anything.
            case 0: {
                PlayLevelsWrite playLevelsWrite = this.holder.playLevels;
                playLevelsWrite.startActivity(new Intent(playLevelsWrite, GetHints.class));
                return;
            }
            // Closes the dialog at no cost.
            case 1:
                this.holder.playLevels.hintsDialog.dismiss();
                return;
            // Costs 1 hint and reveals one letter. With a balance of 3, a click leaves 2 and
            // raises hintsUsed by 1.
            case 2: {
                // listener.playLevels and playLevelsWrite are the same object, so a write through
                // either one is seen through the other.
                LevelsClickListener listener = this.holder;
                PlayLevelsWrite playLevelsWrite = listener.playLevels;
                // The balance is read once into a local, and the new value is computed from that
                // copy, so the check and the deduction use the same number.
                int hints = playLevelsWrite.hints;
                if (hints >= 1) {
                    // Because of the check above, the balance never drops below zero: 1 becomes 0.
                    playLevelsWrite.hints = hints - 1;
                    // hintsUsed rises by exactly the price, so a purchase leaves hints + hintsUsed
                    // unchanged: 3 and 0 become 2 and 1.
                    playLevelsWrite.hintsUsed++;
                    TextView hintsText = playLevelsWrite.hintsText;
                    // The label is built from the already reduced balance, so it shows the value
                    // after the purchase.
                    HintTextFormatter.formatHints(new StringBuilder(), listener.playLevels.hints, "", hintsText);
                    // The dialog is dismissed before the reveal, so the board changes with the
                    // menu already closed.
                    listener.playLevels.hintsDialog.dismiss();
                    // letterPosition is set to firstLetterPosition inside the call's argument, so
                    // the reveal starts at the first box whatever box was selected before.
                    PlayLevelsWrite.onLetterClick(listener.playLevels, listener.playLevels.letterPosition = listener.playLevels.firstLetterPosition);
                    // Hides the button named by the first answerButtons entry; an empty list makes
                    // get(0) throw IndexOutOfBoundsException.
                    PlayLevelsWrite.onKeyClick(listener.playLevels, listener.playLevels.answerButtons.get(0).intValue());
                    return;
                }
                // A short balance leaves hints, hintsUsed, the cursor and the open dialog as they
                // were; only the notice appears.
                PlayLevelsWrite.showNotEnoughHints(playLevelsWrite);
                return;
            }
            // Costs 3 hints and reveals three letters, starting at the first box.
            case 3: {
                LevelsClickListener listener = this.holder;
                PlayLevelsWrite playLevelsWrite = listener.playLevels;
                // The full price of 3 is needed, so a balance of 2 goes to showNotEnoughHints and
                // reveals nothing.
                int hints = playLevelsWrite.hints;
                if (hints >= 3) {
                    // Same bookkeeping as the one-letter branch: a balance of 3 drops to 0 and
                    // hintsUsed rises by 3.
                    playLevelsWrite.hints = hints - 3;
                    playLevelsWrite.hintsUsed += 3;
                    TextView hintsText = playLevelsWrite.hintsText;
                    HintTextFormatter.formatHints(new StringBuilder(), listener.playLevels.hints, "", hintsText);
                    listener.playLevels.hintsDialog.dismiss();
                    // Like the one-letter branch, this first reveal moves the cursor to
                    // firstLetterPosition inside the argument.
                    PlayLevelsWrite.onLetterClick(listener.playLevels, listener.playLevels.letterPosition = listener.playLevels.firstLetterPosition);
                    // advanceLetter(false) runs between reveals, so each onLetterClick reads the
                    // position that advanceLetter leaves in letterPosition.
                    listener.playLevels.advanceLetter(false);
                    PlayLevelsWrite.onLetterClick(listener.playLevels, listener.playLevels.letterPosition);
                    listener.playLevels.advanceLetter(false);
                    PlayLevelsWrite.onLetterClick(listener.playLevels, listener.playLevels.letterPosition);
                    // The cursor goes back to the first box once the three reveals are done.
                    listener.playLevels.letterPosition = listener.playLevels.firstLetterPosition;
                    // Needs at least three answerButtons entries, or get(2) throws
                    // IndexOutOfBoundsException.
                    PlayLevelsWrite.onKeyClick(listener.playLevels, listener.playLevels.answerButtons.get(0).intValue());
                    // The keyboard calls follow the same order as the reveals above, taking
                    // entries 0, 1 and 2 of answerButtons in turn.
                    PlayLevelsWrite.onKeyClick(listener.playLevels, listener.playLevels.answerButtons.get(1).intValue());
                    PlayLevelsWrite.onKeyClick(listener.playLevels, listener.playLevels.answerButtons.get(2).intValue());
                    return;
                }
                PlayLevelsWrite.showNotEnoughHints(playLevelsWrite);
                return;
            }
            // Costs 4 hints and hides every letter button that is not part of the answer.
            case 4: {
                LevelsClickListener listener = this.holder;
                PlayLevelsWrite playLevelsWrite = listener.playLevels;
                int hints = playLevelsWrite.hints;
                // Neither keyboard list is touched unless all 4 hints can be paid.
                if (hints >= 4) {
                    playLevelsWrite.hints = hints - 4;
                    playLevelsWrite.hintsUsed += 4;
                    TextView hintsText = playLevelsWrite.hintsText;
                    HintTextFormatter.formatHints(new StringBuilder(), listener.playLevels.hints, "", hintsText);
                    // Drop the answer's buttons from the list, then hide every remaining letter button
                    for (int answerIndex = 0; answerIndex < listener.playLevels.answerButtons.size(); answerIndex++) {
                        // letterButtons is changed in place, so later code sees the list without
                        // these entries. A value that appears twice in answerButtons removes two
                        // matching entries.
                        for (int letterIndex = 0; letterIndex < listener.playLevels.letterButtons.size(); letterIndex++) {
                            if (listener.playLevels.answerButtons.get(answerIndex) == listener.playLevels.letterButtons.get(letterIndex)) {
                                // remove is called with an int index, so it removes by position.
                                // The shift of later entries is harmless because the loop breaks
                                // right after.
                                listener.playLevels.letterButtons.remove(letterIndex);
                                // Stops after the first match, so each answer entry removes at
                                // most one button.
                                break;
                            }
                        }
                    }
                    // Values 1 to 21 map to letterButton1 to letterButton21, and any other value
                    // is skipped. Visibility 4 is View.INVISIBLE, which keeps the button's space
                    // in the layout.
                    for (int index = 0; index < listener.playLevels.letterButtons.size(); index++) {
                        // Example: if letterButtons is [2, 5, 9] after the removal, letterButton2,
                        // letterButton5 and letterButton9 become invisible while the answer's
                        // buttons stay shown.
                        if (listener.playLevels.letterButtons.get(index).intValue() == 1) {
                            listener.playLevels.letterButton1.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 2) {
                            listener.playLevels.letterButton2.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 3) {
                            listener.playLevels.letterButton3.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 4) {
                            listener.playLevels.letterButton4.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 5) {
                            listener.playLevels.letterButton5.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 6) {
                            listener.playLevels.letterButton6.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 7) {
                            listener.playLevels.letterButton7.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 8) {
                            listener.playLevels.letterButton8.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 9) {
                            listener.playLevels.letterButton9.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 10) {
                            listener.playLevels.letterButton10.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 11) {
                            listener.playLevels.letterButton11.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 12) {
                            listener.playLevels.letterButton12.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 13) {
                            listener.playLevels.letterButton13.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 14) {
                            listener.playLevels.letterButton14.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 15) {
                            listener.playLevels.letterButton15.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 16) {
                            listener.playLevels.letterButton16.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 17) {
                            listener.playLevels.letterButton17.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 18) {
                            listener.playLevels.letterButton18.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 19) {
                            listener.playLevels.letterButton19.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 20) {
                            listener.playLevels.letterButton20.setVisibility(4);
                        } else if (listener.playLevels.letterButtons.get(index).intValue() == 21) {
                            listener.playLevels.letterButton21.setVisibility(4);
                        }
                    }
                    // The dialog closes only after the keyboard has been updated; on a short
                    // balance it stays open.
                    listener.playLevels.hintsDialog.dismiss();
                    return;
                }
                PlayLevelsWrite.showNotEnoughHints(playLevelsWrite);
                return;
            }
            // Costs 5 hints: it clears the answer, then writes every letter of it into the boxes.
            case 5: {
                LevelsClickListener listener = this.holder;
                PlayLevelsWrite playLevelsWrite = listener.playLevels;
                int hints = playLevelsWrite.hints;
                // The full price of 5 is needed; a balance of 4 or less goes to
                // showNotEnoughHints.
                if (hints >= 5) {
                    playLevelsWrite.hints = hints - 5;
                    playLevelsWrite.hintsUsed += 5;
                    TextView hintsText = playLevelsWrite.hintsText;
                    // Unlike the other paid branches, this one sets the label directly from the
                    // number instead of going through HintTextFormatter.
                    StringBuilder sb = new StringBuilder();
                    sb.append(listener.playLevels.hints);
                    // The label shows the reduced balance as plain digits: 17 hints minus 5 shows
                    // "12".
                    hintsText.setText(sb.toString());
                    // clearAnswer runs before the cursor is reset and before any box is written.
                    listener.playLevels.clearAnswer();
                    PlayLevelsWrite game = listener.playLevels;
                    // Resetting the cursor after clearAnswer replaces whatever position
                    // clearAnswer leaves with firstLetterPosition.
                    game.letterPosition = game.firstLetterPosition;
                    // The answer for currentIndex drives the loop. Spaces are skipped without
                    // advancing, so they take no box. "AB C" fills three boxes, starting at
                    // firstLetterPosition.
                    String str = game.answers.get(game.currentIndex);
                    // Write every non-space letter of the answer into its box
                    for (int position = 0; position < str.length(); position++) {
                        // Each character is taken as a one-letter String, which is the form both
                        // setText and the space test below use.
                        String substring = str.substring(position, position + 1);
                        // equalsIgnoreCase with a single space matches only the space character,
                        // so tabs and other whitespace are written into boxes like letters.
                        if (!substring.equalsIgnoreCase(" ")) {
                            // Positions 1 to 30 map to answerLetter1 to answerLetter30. A position
                            // outside that range writes nothing but still advances.
                            if (listener.playLevels.letterPosition == 1) {
                                listener.playLevels.answerLetter1.setText(substring);
                            } else if (listener.playLevels.letterPosition == 2) {
                                listener.playLevels.answerLetter2.setText(substring);
                            } else if (listener.playLevels.letterPosition == 3) {
                                listener.playLevels.answerLetter3.setText(substring);
                            } else if (listener.playLevels.letterPosition == 4) {
                                listener.playLevels.answerLetter4.setText(substring);
                            } else if (listener.playLevels.letterPosition == 5) {
                                listener.playLevels.answerLetter5.setText(substring);
                            } else if (listener.playLevels.letterPosition == 6) {
                                listener.playLevels.answerLetter6.setText(substring);
                            } else if (listener.playLevels.letterPosition == 7) {
                                listener.playLevels.answerLetter7.setText(substring);
                            } else if (listener.playLevels.letterPosition == 8) {
                                listener.playLevels.answerLetter8.setText(substring);
                            } else if (listener.playLevels.letterPosition == 9) {
                                listener.playLevels.answerLetter9.setText(substring);
                            } else if (listener.playLevels.letterPosition == 10) {
                                listener.playLevels.answerLetter10.setText(substring);
                            } else if (listener.playLevels.letterPosition == 11) {
                                listener.playLevels.answerLetter11.setText(substring);
                            } else if (listener.playLevels.letterPosition == 12) {
                                listener.playLevels.answerLetter12.setText(substring);
                            } else if (listener.playLevels.letterPosition == 13) {
                                listener.playLevels.answerLetter13.setText(substring);
                            } else if (listener.playLevels.letterPosition == 14) {
                                listener.playLevels.answerLetter14.setText(substring);
                            } else if (listener.playLevels.letterPosition == 15) {
                                listener.playLevels.answerLetter15.setText(substring);
                            } else if (listener.playLevels.letterPosition == 16) {
                                listener.playLevels.answerLetter16.setText(substring);
                            } else if (listener.playLevels.letterPosition == 17) {
                                listener.playLevels.answerLetter17.setText(substring);
                            } else if (listener.playLevels.letterPosition == 18) {
                                listener.playLevels.answerLetter18.setText(substring);
                            } else if (listener.playLevels.letterPosition == 19) {
                                listener.playLevels.answerLetter19.setText(substring);
                            } else if (listener.playLevels.letterPosition == 20) {
                                listener.playLevels.answerLetter20.setText(substring);
                            } else if (listener.playLevels.letterPosition == 21) {
                                listener.playLevels.answerLetter21.setText(substring);
                            } else if (listener.playLevels.letterPosition == 22) {
                                listener.playLevels.answerLetter22.setText(substring);
                            } else if (listener.playLevels.letterPosition == 23) {
                                listener.playLevels.answerLetter23.setText(substring);
                            } else if (listener.playLevels.letterPosition == 24) {
                                listener.playLevels.answerLetter24.setText(substring);
                            } else if (listener.playLevels.letterPosition == 25) {
                                listener.playLevels.answerLetter25.setText(substring);
                            } else if (listener.playLevels.letterPosition == 26) {
                                listener.playLevels.answerLetter26.setText(substring);
                            } else if (listener.playLevels.letterPosition == 27) {
                                listener.playLevels.answerLetter27.setText(substring);
                            } else if (listener.playLevels.letterPosition == 28) {
                                listener.playLevels.answerLetter28.setText(substring);
                            } else if (listener.playLevels.letterPosition == 29) {
                                listener.playLevels.answerLetter29.setText(substring);
                            } else if (listener.playLevels.letterPosition == 30) {
                                listener.playLevels.answerLetter30.setText(substring);
                            }
                            // Values 1 to 21 map to letterButton1 to letterButton21. The
                            // loop runs once per written letter and hides the same buttons each
                            // time, and repeating INVISIBLE changes nothing.
                            for (int index = 0; index < listener.playLevels.answerButtons.size(); index++) {
                                if (listener.playLevels.answerButtons.get(index).intValue() == 1) {
                                    // Visibility 4 in this branch and View.INVISIBLE in the others
                                    // are the same value.
                                    listener.playLevels.letterButton1.setVisibility(4);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 2) {
                                    listener.playLevels.letterButton2.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 3) {
                                    listener.playLevels.letterButton3.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 4) {
                                    listener.playLevels.letterButton4.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 5) {
                                    listener.playLevels.letterButton5.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 6) {
                                    listener.playLevels.letterButton6.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 7) {
                                    listener.playLevels.letterButton7.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 8) {
                                    listener.playLevels.letterButton8.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 9) {
                                    listener.playLevels.letterButton9.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 10) {
                                    listener.playLevels.letterButton10.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 11) {
                                    listener.playLevels.letterButton11.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 12) {
                                    listener.playLevels.letterButton12.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 13) {
                                    listener.playLevels.letterButton13.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 14) {
                                    listener.playLevels.letterButton14.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 15) {
                                    listener.playLevels.letterButton15.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 16) {
                                    listener.playLevels.letterButton16.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 17) {
                                    listener.playLevels.letterButton17.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 18) {
                                    listener.playLevels.letterButton18.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 19) {
                                    listener.playLevels.letterButton19.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 20) {
                                    listener.playLevels.letterButton20.setVisibility(View.INVISIBLE);
                                } else if (listener.playLevels.answerButtons.get(index).intValue() == 21) {
                                    listener.playLevels.letterButton21.setVisibility(4);
                                }
                            }
                            // Runs only for non-space characters, which is what keeps spaces from
                            // using up a box.
                            listener.playLevels.advanceLetter(true);
                        }
                    }
                    // The dialog closes once every character of the answer has been processed.
                    listener.playLevels.hintsDialog.dismiss();
                    return;
                }
                PlayLevelsWrite.showNotEnoughHints(playLevelsWrite);
                return;
            }
            // Costs 4 hints and opens OpenWikipedia with the "link" and "title" extras. links and
            // answers must line up at currentIndex, or the title and link describe different
            // items.
            case 6: {
                LevelsClickListener listener = this.holder;
                PlayLevelsWrite playLevelsWrite = listener.playLevels;
                int hints = playLevelsWrite.hints;
                // Same price and check as the button-hiding branch: 4 hints or the shortage
                // notice.
                if (hints >= 4) {
                    playLevelsWrite.hints = hints - 4;
                    playLevelsWrite.hintsUsed += 4;
                    TextView hintsText = playLevelsWrite.hintsText;
                    HintTextFormatter.formatHints(new StringBuilder(), listener.playLevels.hints, "", hintsText);
                    listener.playLevels.hintsDialog.dismiss();
                    Intent intent = new Intent(listener.playLevels, OpenWikipedia.class);
                    // Both extras are read at currentIndex; a currentIndex beyond the end of links
                    // or answers throws IndexOutOfBoundsException here.
                    intent.putExtra("link", listener.playLevels.links.get(listener.playLevels.currentIndex));
                    // The title extra is the answer text itself, read from answers.
                    intent.putExtra("title", listener.playLevels.answers.get(listener.playLevels.currentIndex));
                    listener.playLevels.startActivity(intent);
                    return;
                }
                PlayLevelsWrite.showNotEnoughHints(playLevelsWrite);
                return;
            }
            // Any other action code gives up the logo, then closes the dialog.
            default:
                // giveUp runs first and the dismiss second, so the dialog stays on screen until
                // giveUp returns.
                PlayLevelsWrite.giveUp(this.holder.playLevels);
                this.holder.playLevels.hintsDialog.dismiss();
                return;
        }
    }
}
