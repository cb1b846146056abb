/*
 * Dispatches clicks on the ChooseQuestions screen by an action code set at construction. Codes 0,
 * 1, 8 and 9, plus every unmatched code, each start one quiz activity and tag the intent with a
 * "league" extra naming the category. Code 2 closes the screen. Codes 3 to 7 open a store page,
 * first through a market: URI and, if that cannot be started, through a Play Store web link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseQuestions;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAnimals;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCarLogos;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCountryFlags;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;

public final class QuestionsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Owns the buttons; it is the Context for every intent and the activity that starts it.
     */
    public final ChooseQuestions questions;

    public QuestionsClickListener(ChooseQuestions chooseQuestions, int i) {
        this.action = i;
        this.questions = chooseQuestions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChooseQuestions activity = this.questions;
                // The category name travels as the "league" string extra. Each branch pairs one
                // activity class with one name; for example, code 0 gives
                // PlayQuestionsCountryFlags with "Country Flags".
                Intent intent = new Intent(activity, PlayQuestionsCountryFlags.class);
                intent.putExtra("league", "Country Flags");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                ChooseQuestions activity = this.questions;
                Intent intent = new Intent(activity, PlayQuestionsAnimals.class);
                intent.putExtra("league", "Animals");
                activity.startActivity(intent);
                return;
            }
            case 2:
                // Finishing returns to whichever activity sits below this one on the back stack.
                this.questions.finish();
                return;
            case 3: {
                ChooseQuestions activity = this.questions;
                try {
                    // This first attempt is the same for codes 3 to 7, so while it succeeds they
                    // all open the same page. Only the fallback link differs per code.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID")));
                    return;
                } catch (Exception e) {
                    try {
                        // The fallback is an https URL that a browser can open, and each of codes
                        // 3 to 7 carries its own package id here.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.footballflagcarquiz")));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            }
            case 4: {
                ChooseQuestions activity = this.questions;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID")));
                    return;
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.footballclubquiz")));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            }
            case 5: {
                ChooseQuestions activity = this.questions;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID")));
                    return;
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.carbrandquiz")));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            }
            case 6: {
                ChooseQuestions activity = this.questions;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID")));
                    return;
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.worldflagsquiz")));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            }
            case 7: {
                ChooseQuestions activity = this.questions;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID")));
                    return;
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.animalquiz")));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            }
            case 8: {
                ChooseQuestions activity = this.questions;
                Intent intent = new Intent(activity, PlayQuestionsAllLogos.class);
                intent.putExtra("league", "All Logos");
                activity.startActivity(intent);
                return;
            }
            case 9: {
                ChooseQuestions activity = this.questions;
                Intent intent = new Intent(activity, PlayQuestionsFootballLogos.class);
                intent.putExtra("league", "Football Logos");
                activity.startActivity(intent);
                return;
            }
            // Handles code 10 and also any code not listed above, so an unknown code opens the
            // car-logo quiz rather than doing nothing.
            default: {
                ChooseQuestions activity = this.questions;
                Intent intent = new Intent(activity, PlayQuestionsCarLogos.class);
                intent.putExtra("league", "Car Logos");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
