/*
 * Carries out the options of the unlimited write-mode helps dialog, reaching the UnlimitedWrite
 * activity through parent.screen. Each paid option checks screen.coins against a fixed price,
 * deducts it, adds it to usedCoins, and refreshes coinsText. It then changes the board: revealing
 * the first one or three answer letters, hiding keys not in the answer, filling every slot with
 * the answer, or opening an article view. A short balance always ends in showNoCoins with nothing
 * deducted. The free options open the hints screen, close the dialog, or reset the answer.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import util.HintTextFormatter;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

/**
 * Created by UnlimitedWriteListener's dialog builder with codes 0–7, one per dialog view. Code 7
 * and any unmatched code fall to default.
 */
public final class UnlimitedWriteButtonListener implements View.OnClickListener {
    public final int action;
    /**
     * Only parent.screen is used, so this listener shares all its state with the
     * UnlimitedWriteListener that created it and with every sibling listener of the same dialog.
     */
    public final UnlimitedWriteListener parent;

    public UnlimitedWriteButtonListener(UnlimitedWriteListener unlimitedWriteListener, int i) {
        action = i;
        parent = unlimitedWriteListener;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Case 0 does not dismiss helpsDialog, so the dialog stays open behind the started
                // GetHints screen.
                parent.screen.startActivity(new Intent(parent.screen, GetHints.class));
                return;
            case 1:
                parent.screen.helpsDialog.dismiss();
                return;
            case 2:
                // Reveal one letter for 1 coin
                if (parent.screen.coins >= 1) {
                    UnlimitedWrite letterHintScreen = parent.screen;
                    // For example, 3 coins become 2 and usedCoins rises by 1. The display is
                    // refreshed right after, before the board changes.
                    letterHintScreen.coins--;
                    parent.screen.usedCoins++;
                    HintTextFormatter.formatHints(new StringBuilder(), parent.screen.coins, "", parent.screen.coinsText);
                    parent.screen.helpsDialog.dismiss();
                    // The assignment inside the call sets currentSlot to firstSlot and passes that
                    // same value to onLetterClick, so the first answer position is selected before
                    // the key press. answerKeys needs at least one entry or get(0) throws.
                    UnlimitedWrite.onLetterClick(parent.screen, parent.screen.currentSlot = parent.screen.firstSlot);
                    UnlimitedWrite.pressKey(parent.screen, parent.screen.answerKeys.get(0));
                } else {
                    UnlimitedWrite.showNoCoins(parent.screen);
                }
                return;
            case 3:
                // Reveal three letters for 3 coins
                if (parent.screen.coins >= 3) {
                    UnlimitedWrite threeLettersScreen = parent.screen;
                    threeLettersScreen.coins -= 3;
                    parent.screen.usedCoins += 3;
                    HintTextFormatter.formatHints(new StringBuilder(), parent.screen.coins, "", parent.screen.coinsText);
                    parent.screen.helpsDialog.dismiss();
                    // firstSlot and the two slots after it are clicked in turn, each followed by
                    // nextSlot(false) to advance currentSlot.
                    UnlimitedWrite.onLetterClick(parent.screen, parent.screen.currentSlot = parent.screen.firstSlot);
                    parent.screen.nextSlot(false);
                    UnlimitedWrite.onLetterClick(parent.screen, parent.screen.currentSlot);
                    parent.screen.nextSlot(false);
                    UnlimitedWrite.onLetterClick(parent.screen, parent.screen.currentSlot);
                    // Rewinding to firstSlot is what makes the three presses below fill the same
                    // three positions from the start rather than after the third. answerKeys needs
                    // at least three entries or get(2) throws.
                    parent.screen.currentSlot = parent.screen.firstSlot;
                    UnlimitedWrite.pressKey(parent.screen, parent.screen.answerKeys.get(0));
                    UnlimitedWrite.pressKey(parent.screen, parent.screen.answerKeys.get(1));
                    UnlimitedWrite.pressKey(parent.screen, parent.screen.answerKeys.get(2));
                } else {
                    UnlimitedWrite.showNoCoins(parent.screen);
                }
                return;
            case 4:
                // Hide every key that is not part of the answer for 4 coins
                if (parent.screen.coins >= 4) {
                    UnlimitedWrite removeKeysScreen = parent.screen;
                    removeKeysScreen.coins -= 4;
                    parent.screen.usedCoins += 4;
                    HintTextFormatter.formatHints(new StringBuilder(), parent.screen.coins, "", parent.screen.coinsText);
                    // Removes from keys one matching entry per answerKeys entry, leaving only
                    // values the answer does not use. Because of the break, a value held twice in
                    // keys but used once keeps one copy. Example: keys [3,5,5,8] with answerKeys
                    // [5,8] becomes [3,5]. The list is changed in place on the screen, so later
                    // uses see the shorter list.
                    for (int i = 0; i < parent.screen.answerKeys.size(); i++) {
                        for (int j = 0; j < parent.screen.keys.size(); j++) {
                            if (parent.screen.answerKeys.get(i) == parent.screen.keys.get(j)) {
                                parent.screen.keys.remove(j);
                                break;
                            }
                        }
                    }
                    // Each remaining value from 1 to 21 hides the key view with that number, and
                    // any other value is skipped. With [3,5] from the example above, key3 and key5
                    // become invisible.
                    for (int k = 0; k < parent.screen.keys.size(); k++) {
                        if (parent.screen.keys.get(k) == 1) {
                            parent.screen.key1.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 2) {
                            parent.screen.key2.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 3) {
                            parent.screen.key3.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 4) {
                            parent.screen.key4.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 5) {
                            parent.screen.key5.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 6) {
                            parent.screen.key6.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 7) {
                            parent.screen.key7.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 8) {
                            parent.screen.key8.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 9) {
                            parent.screen.key9.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 10) {
                            parent.screen.key10.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 11) {
                            parent.screen.key11.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 12) {
                            parent.screen.key12.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 13) {
                            parent.screen.key13.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 14) {
                            parent.screen.key14.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 15) {
                            parent.screen.key15.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 16) {
                            parent.screen.key16.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 17) {
                            parent.screen.key17.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 18) {
                            parent.screen.key18.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 19) {
                            parent.screen.key19.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 20) {
                            parent.screen.key20.setVisibility(View.INVISIBLE);
                        } else if (parent.screen.keys.get(k) == 21) {
                            parent.screen.key21.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The dialog is dismissed only after the keys are hidden, and only on the paid
                    // branch.
                    parent.screen.helpsDialog.dismiss();
                } else {
                    UnlimitedWrite.showNoCoins(parent.screen);
                }
                return;
            case 5:
                // Fill in the whole answer for 5 coins
                if (parent.screen.coins >= 5) {
                    UnlimitedWrite solveScreen = parent.screen;
                    solveScreen.coins -= 5;
                    parent.screen.usedCoins += 5;
                    // The balance is written here as plain text instead of through
                    // HintTextFormatter.formatHints.
                    parent.screen.coinsText.setText("" + parent.screen.coins);
                    // The answer is reset and currentSlot rewound to firstSlot before writing, so
                    // letters start at the first position whatever the user had already typed.
                    UnlimitedWrite.resetAnswer(parent.screen);
                    parent.screen.currentSlot = parent.screen.firstSlot;
                    // The answer comes from names at currentIndex and is walked one character at a
                    // time. For example, "AB C" writes A, B and C, calling nextSlot(true) after
                    // each letter but not after the space.
                    String answer = parent.screen.names.get(parent.screen.currentIndex);
                    int i2 = 0;
                    while (i2 < answer.length()) {
                        int nextIndex = i2 + 1;
                        String letter = answer.substring(i2, nextIndex);
                        if (!letter.equalsIgnoreCase(" ")) {
                            // Only currentSlot values 1–30 write anything. Any other value leaves
                            // the letter unwritten, but the key hiding and nextSlot(true) below
                            // still run.
                            if (parent.screen.currentSlot == 1) {
                                parent.screen.slot1.setText(letter);
                            } else if (parent.screen.currentSlot == 2) {
                                parent.screen.slot2.setText(letter);
                            } else if (parent.screen.currentSlot == 3) {
                                parent.screen.slot3.setText(letter);
                            } else if (parent.screen.currentSlot == 4) {
                                parent.screen.slot4.setText(letter);
                            } else if (parent.screen.currentSlot == 5) {
                                parent.screen.slot5.setText(letter);
                            } else if (parent.screen.currentSlot == 6) {
                                parent.screen.slot6.setText(letter);
                            } else if (parent.screen.currentSlot == 7) {
                                parent.screen.slot7.setText(letter);
                            } else if (parent.screen.currentSlot == 8) {
                                parent.screen.slot8.setText(letter);
                            } else if (parent.screen.currentSlot == 9) {
                                parent.screen.slot9.setText(letter);
                            } else if (parent.screen.currentSlot == 10) {
                                parent.screen.slot10.setText(letter);
                            } else if (parent.screen.currentSlot == 11) {
                                parent.screen.slot11.setText(letter);
                            } else if (parent.screen.currentSlot == 12) {
                                parent.screen.slot12.setText(letter);
                            } else if (parent.screen.currentSlot == 13) {
                                parent.screen.slot13.setText(letter);
                            } else if (parent.screen.currentSlot == 14) {
                                parent.screen.slot14.setText(letter);
                            } else if (parent.screen.currentSlot == 15) {
                                parent.screen.slot15.setText(letter);
                            } else if (parent.screen.currentSlot == 16) {
                                parent.screen.slot16.setText(letter);
                            } else if (parent.screen.currentSlot == 17) {
                                parent.screen.slot17.setText(letter);
                            } else if (parent.screen.currentSlot == 18) {
                                parent.screen.slot18.setText(letter);
                            } else if (parent.screen.currentSlot == 19) {
                                parent.screen.slot19.setText(letter);
                            } else if (parent.screen.currentSlot == 20) {
                                parent.screen.slot20.setText(letter);
                            } else if (parent.screen.currentSlot == 21) {
                                parent.screen.slot21.setText(letter);
                            } else if (parent.screen.currentSlot == 22) {
                                parent.screen.slot22.setText(letter);
                            } else if (parent.screen.currentSlot == 23) {
                                parent.screen.slot23.setText(letter);
                            } else if (parent.screen.currentSlot == 24) {
                                parent.screen.slot24.setText(letter);
                            } else if (parent.screen.currentSlot == 25) {
                                parent.screen.slot25.setText(letter);
                            } else if (parent.screen.currentSlot == 26) {
                                parent.screen.slot26.setText(letter);
                            } else if (parent.screen.currentSlot == 27) {
                                parent.screen.slot27.setText(letter);
                            } else if (parent.screen.currentSlot == 28) {
                                parent.screen.slot28.setText(letter);
                            } else if (parent.screen.currentSlot == 29) {
                                parent.screen.slot29.setText(letter);
                            } else if (parent.screen.currentSlot == 30) {
                                parent.screen.slot30.setText(letter);
                            }
                            // This runs once for every non-space letter, each time over all of
                            // answerKeys. Here answerKeys value 1 hides key1 and value 21 hides
                            // key21.
                            for (int k2 = 0; k2 < parent.screen.answerKeys.size(); k2++) {
                                if (parent.screen.answerKeys.get(k2) == 1) {
                                    parent.screen.key1.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 2) {
                                    parent.screen.key2.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 3) {
                                    parent.screen.key3.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 4) {
                                    parent.screen.key4.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 5) {
                                    parent.screen.key5.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 6) {
                                    parent.screen.key6.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 7) {
                                    parent.screen.key7.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 8) {
                                    parent.screen.key8.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 9) {
                                    parent.screen.key9.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 10) {
                                    parent.screen.key10.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 11) {
                                    parent.screen.key11.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 12) {
                                    parent.screen.key12.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 13) {
                                    parent.screen.key13.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 14) {
                                    parent.screen.key14.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 15) {
                                    parent.screen.key15.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 16) {
                                    parent.screen.key16.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 17) {
                                    parent.screen.key17.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 18) {
                                    parent.screen.key18.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 19) {
                                    parent.screen.key19.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 20) {
                                    parent.screen.key20.setVisibility(View.INVISIBLE);
                                } else if (parent.screen.answerKeys.get(k2) == 21) {
                                    parent.screen.key21.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Advancing sits inside the non-space branch, so a space never uses up
                            // a slot.
                            parent.screen.nextSlot(true);
                        }
                        i2 = nextIndex;
                    }
                    parent.screen.helpsDialog.dismiss();
                } else {
                    UnlimitedWrite.showNoCoins(parent.screen);
                }
                return;
            case 6:
                // Same 4-coin price as case 4. links and names at currentIndex supply the extras
                // "link" and "title", so both lists need an entry for the current question.
                if (parent.screen.coins >= 4) {
                    UnlimitedWrite wikiScreen = parent.screen;
                    wikiScreen.coins -= 4;
                    parent.screen.usedCoins += 4;
                    HintTextFormatter.formatHints(new StringBuilder(), parent.screen.coins, "", parent.screen.coinsText);
                    // The dialog is dismissed before the article screen starts, so it is gone when
                    // the user comes back.
                    parent.screen.helpsDialog.dismiss();
                    Intent link = new Intent(parent.screen, OpenWikipedia.class);
                    link.putExtra("link", parent.screen.links.get(parent.screen.currentIndex));
                    link.putExtra("title", parent.screen.names.get(parent.screen.currentIndex));
                    parent.screen.startActivity(link);
                } else {
                    UnlimitedWrite.showNoCoins(parent.screen);
                }
                return;
            default:
                // Code 7, the reset view, and any unmatched code reset the answer for free and
                // close the dialog.
                UnlimitedWrite.resetAnswer(parent.screen);
                parent.screen.helpsDialog.dismiss();
                return;
        }
    }
}
