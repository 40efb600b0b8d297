/*
 * Runs a timed three-option quiz in English, Hindi or Gujarati. onCreate reads the "language"
 * extra and fills that language's SQLite table from an in-memory list when the table has no rows.
 * It then reads up to 30 random rows into allQuestions and shows them one at a time. The option
 * click listeners, the Next button and the CountDownTimer built by startTimer share questionIndex,
 * currentQuestion, answerSelected and correctCount. Each answer cancels the countdown, and Next
 * rebuilds and starts a fresh one. When questionIndex reaches 29, Next is replaced by Finish,
 * which sends correctCount and the language to ResultActivity.
 */
package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import java.util.ArrayList;
import java.util.List;

import common.BaseActivity;
import database.DatabaseHelper;
import model.HindiQuestionBank;
import model.Question;

/**
 * The timed driving exam: 30 questions drawn at random from the chosen language's table.
 */
public class RTOExamActivity extends BaseActivity {
    /**
     * Shows the road-sign drawable for the current question. Every display step sets it VISIBLE
     * when the question's image name is non-empty and GONE when it is empty, so questions without
     * a picture take up no space.
     */
    ImageView signImage;
    /**
     * timerText shows the whole seconds left, written by onTick on each tick of the countdown.
     * questionNoText shows questionNumber as text, starting at 1 and raised by each accepted Next
     * tap.
     */
    TextView timerText, questionNoText, questionText;
    /**
     * Each listener scores a tap by comparing that view's text with currentQuestion.getAnswer()
     * through String.equals. An answer therefore scores only if it matches an option exactly,
     * spaces included. For example, the first English entry stores " Stop the vehicle and wait ...
     * then proceed " with the same leading and trailing spaces in both the option and the answer.
     */
    TextView op1Text, op2Text, op3Text;
    /**
     * questionNumber starts one ahead of questionIndex (1 against 0). A change to either starting
     * value changes the gap between them.
     * This counts first choices that match the answer. It ranges from 0 to the number of questions
     * drawn and is sent to the result screen.
     * In the shown code this is used as the progress bar's secondary progress, and only in the
     * English branch.
     * This is the 1-based number shown to the user, while questionIndex is the 0-based position in
     * allQuestions.
     */
    int questionIndex = 0, timeLimit = 30, questionNumber = 1, correctCount = 0;
    /**
     * 0 means no option has been chosen for the current question yet, and 1 means one has. The
     * option listeners act only while it is 0 and set it to 1, so later taps on the same question
     * are ignored. Next refuses to advance while it is 0 and sets it back to 0 when it does
     * advance.
     */
    int answerSelected;
    /**
     * buttonFinish starts GONE and gets its click listener only when questionIndex reaches 29. At
     * that point buttonNext is made INVISIBLE, so exactly one of the two can be tapped.
     */
    Button buttonFinish, buttonNext;
    /**
     * Rebuilt on every showExitDialog call, so nothing from an earlier dialog carries over.
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * onCreate only sets its secondary progress, progress and max before the first tick in the
     * English branch. From then on updateProgress sets its max to timeLimit and its progress to
     * the tick count, so the bar fills as the seconds run out.
     */
    ProgressBar progressBar;
    /**
     * These rows turn green for the correct option and red for a wrong choice when an option is
     * tapped. Next paints them back with a neutral drawable, and onFinish paints the correct row
     * with a plain colour instead.
     */
    RelativeLayout option2Layout, option1Layout, option3Layout;
    /**
     * Null until the first startTimer call, and replaced by a new instance on each later call.
     * Callers must call start() on it after startTimer returns, because startTimer only builds the
     * timer.
     */
    CountDownTimer countDownTimer;
    /**
     * englishQuestions is built by loadQuestions, hindiQuestions and gujaratiQuestions by their
     * load methods, and allQuestions holds the questions drawn for this exam in onCreate. Each
     * list stays null until assigned.
     */
    List<Question> allQuestions;
    /**
     * Read by the Gujarati seeding loop in onCreate. Whatever loadGujaratiQuestions puts here
     * decides how many rows are inserted when tblGujaratiQuestion is empty.
     */
    List<Question> gujaratiQuestions;
    /**
     * loadQuestions fills it with 205 entries. The first 124 have an empty image string and the
     * last 81 name an image. It is only read when tblEnglishQuestion has no rows.
     */
    List<Question> englishQuestions;
    /**
     * Holds whatever list HindiQuestionBank.getQuestions() returns. The Hindi seeding loop in
     * onCreate reads it when tblHindiQuestion is empty.
     */
    List<Question> hindiQuestions;
    /**
     * currentQuestion and language start as null and are not set by loadQuestions.
     */
    Question currentQuestion;
    /**
     * Created once in onCreate. Its readable database is used both for the row-count check and for
     * the random draw, and its insert methods do the seeding.
     */
    DatabaseHelper dbHelper;
    /**
     * Tick icons for the three option rows. imageLeft pairs with option1Layout and op1Text,
     * imageCenter with option2, and imageRight with option3. Every listener keeps to that pairing
     * when it shows the mark for the correct row.
     */
    ImageView imageLeft, imageCenter, imageRight;
    /**
     * Read from the launching Intent's "language" extra and compared with "English", "Hindi" and
     * "Gujarati" by equals. A missing extra leaves it null, and the first equals call then throws
     * NullPointerException. Any other value matches no branch, so no questions, listeners or timer
     * are set up. It is also forwarded unchanged to ResultActivity.
     */
    String language;

    /**
     * count starts at 0 and is separate from questionIndex, questionNumber and correctCount.
     * Neither onUpPressed nor loadQuestions touches it.
     */
    int count = 0;
    /**
     * The prefix has the package:type/ form of a full Android resource name. Appending an entry
     * gives, for example, "com.dallefen.rtoownerinfo:drawable/image01". The package part is
     * written out here, so it does not follow a change of the app's package name.
     * This prefix is joined with each question's image name for a lookup by name at run time. The
     * package part must match the package the drawables are built into.
     */
    private String drawablePrefix = "com.dallefen.rtoownerinfo:drawable/";
    /**
     * The toolbar's up action opens the confirmation dialog. From there, finish() runs only from
     * the dialog's Yes button. Returning true reports the event as handled to BaseActivity.
     */
    @Override
    public boolean onUpPressed() {
        showExitDialog();
        return true;
    }
    /**
     * Builds the English question bank in memory. Each entry carries a question, three options,
     * the correct answer text and an image name. An entry is scored only when its fifth string
     * equals one option's text character for character. onCreate copies the list into
     * tblEnglishQuestion only when that table is empty.
     */
    public void loadQuestions() {
        // A new list is assigned on every call, so calling this twice replaces the bank instead of
        // appending to it.
        englishQuestions = new ArrayList<>();
        // The leading and trailing spaces here appear in both the third option and the answer, so
        // the equals check in the listeners still matches. Trimming one of them and not the other
        // would stop this question from ever scoring.
        englishQuestions.add(new Question("Near a pedestrian crossing, when the pedestrians are waiting to cross the road, you should ", " Sound horn and proceed ", " Slow down, sound horn and pass ", " Stop the vehicle and wait till the pedestrians cross the road and then proceed ", " Stop the vehicle and wait till the pedestrians cross the road and then proceed ", ""));
englishQuestions.add(new Question("When a vehicle is involved in an accident causing injury to any person", "Take the vehicle to the nearest police station and report the accident", "Stop the vehicle and report to the police station", "Take all reasonable steps to secure medical attention to the injured and report to the nearest police station within 24 hour", "Take all reasonable steps to secure medical attention to the injured and report to the nearest police station within 24 hour", ""));
englishQuestions.add(new Question("You are approaching a narrow bridge, another vehicle is about to enter the bridge from opposite side, you should", "Increase the speed and try to cross the bridge as fast as possible", "Put on the head light and pass the bridge", "Wait till the other vehicle crosses the bridge and then proceed", "Wait till the other vehicle crosses the bridge and then proceed", ""));
englishQuestions.add(new Question("On a road designated as one way", "Parking is prohibited", "Overtaking is prohibited", "Should not drive in reverse gear", "Should not drive in reverse gear", ""));
englishQuestions.add(new Question("You can overtake a vehicle in front", "From the right side of that vehicle", "Through the left side", "Through the left side, if the road is wide", "From the right side of that vehicle", ""));
englishQuestions.add(new Question("When a vehicle approaches an unguarded railway level crossing, before crossing it, the driver shall", "Stop the vehicle on the left side of the road, get down from the vehicle, go to the railway track, and ensure that no train or trolley is coming from either", "Sound horn and cross the track as fast as possible", "Wait till the train passes", "Stop the vehicle on the left side of the road, get down from the vehicle, go to the railway track, and ensure that no train or trolley is coming from either", ""));
// The answer string is a copy of the second option. Editing an option's wording without editing
// the answer the same way makes the question impossible to score.
englishQuestions.add(new Question("Validity of learner's licence", "Till the driving licence is issued", "6 months from the date of issue", "30 days", "6 months from the date of issue", ""));
englishQuestions.add(new Question("In a road without footpath, the pedestrians", "Should walk on the left side of the road", "Should walk on the right side of the road", "May walk on either side of the road", "Should walk on the right side of the road", ""));
englishQuestions.add(new Question("Free passage should be given to the following types of vehicles", "Small vehicles", "Ambulance and fire service vehicle", "Express, Super Express buses", "Ambulance and fire service vehicle", ""));
englishQuestions.add(new Question("When a vehicle is parked on the road side during night", "The vehicle should be locked", "The person having licence to drive such a vehicle should be in", "The parking light shall remain lit", "The parking light shall remain lit", ""));
englishQuestions.add(new Question("Fog lamps are used", "During night", "When there is fog", "When the opposite vehicle is not using dim light", "When there is fog", ""));
englishQuestions.add(new Question("Zebra lines are meant for", "Stopping vehicle", "Pedestrians crossing", "For giving preference to vehicle", "Pedestrians crossing", ""));
englishQuestions.add(new Question("When an ambulance is approaching...", "Allow passage if there is no vehicles from front side", "No preference need be given", "The driver shall allow free passage by drawing to the left side of the road", "The driver shall allow free passage by drawing to the left side of the road", ""));
englishQuestions.add(new Question("Red traffic light indicates", "Vehicle can proceed with caution", "Stop the vehicle", "Slow down", "Stop the vehicle", ""));
// The curly quotes are written as Unicode escapes, so the stored question text holds the real
// quote characters, which setText displays as they are.
englishQuestions.add(new Question("Where the \u201cSlippery road sign\u201d is seen on the road, the driver shall", "Reduce speed by changing to lower gear", "Apply brake", "Proceed in the same speed", "Reduce speed by changing to lower gear", ""));
englishQuestions.add(new Question("Overtaking is prohibited in following circumstances", "When it is likely to cause inconvenience or danger to other traffic", "When the vehicle in front is reducing speed", "During Night", "When it is likely to cause inconvenience or danger to other traffic", ""));
englishQuestions.add(new Question("What is the Validity of Pollution Under Control Certificate?", "6 Months", "1 Year", "2 Years", "6 Months", ""));
englishQuestions.add(new Question("Overtaking when approaching a turn", "Is permissible", "Not permissible", "Is permissible with care", "Not permissible", ""));
englishQuestions.add(new Question("Drunken driving is", "Allowed in private vehicles", "Allowed during night time", "Prohibited in all vehicles", "Prohibited in all vehicles", ""));
englishQuestions.add(new Question("Rear view mirror is used", "For seeing face", "For watching the traffic approaching from behind", "For seeking the back seat passenger", "For watching the traffic approaching from behind", ""));
englishQuestions.add(new Question("Boarding in or alighting from a vehicle while in motion", "Permitted in bus", "Permitted in auto-rickshaw", "Prohibited in all vehicles", "Prohibited in all vehicles", ""));
englishQuestions.add(new Question("When fuel is filled in a vehicle", "Shall not check air pressure", "Shall not smoke", "Shall not use any light of the vehicle", "Shall not smoke", ""));
englishQuestions.add(new Question("Overtaking is prohibited", "When the road ahead is not clearly visible", "In the night", "When the road center is marked with white broken lines", "When the road ahead is not clearly visible", ""));
englishQuestions.add(new Question("While you are driving with the head light in high beam during night, a vehicle approaches from opposite direction, you", "Proceed keeping to the left", "Put the head light in dim and bright alternatively, several times", "Dim the head light till the vehicle passed", "Dim the head light till the vehicle passed", ""));
englishQuestions.add(new Question("Unnecessary & repeated use of horn is prohibited under the law", "Yes", "No", "There is no law", "Yes", ""));
englishQuestions.add(new Question("Documents of Non Transport vehicles to be kept in the vehicle -", "Registration Certificate, PUC, Insurance Certificate & Driving Licnece", "Registration Certificate, Insurance Certificate, Tax Token, Driving Licence", "Registration Certificate Permit, Trip Sheet", "Registration Certificate, PUC, Insurance Certificate & Driving Licnece", ""));
englishQuestions.add(new Question("You can talk on mobile while driving any vehicle", "Yes", "No", "You can talk after slowing down your vehicle", "No", ""));
englishQuestions.add(new Question("How does Headrest of the seat help?", "You can relax while driving", "Protects you from neck injury in case of accident", "Seat looks beautiful with headrest", "Protects you from neck injury in case of accident", ""));
englishQuestions.add(new Question("Minimum age for getting a licence to drive motor cycle without gear is", "18 years", "21 years", "16 years", "16 years", ""));
englishQuestions.add(new Question("While turning to the left, the driver of a two wheeler shall", "Extend his left hand towards left", "Not show hand signal", "Show left turn signal with his right hand or signal by indicator", "Show left turn signal with his right hand or signal by indicator", ""));
englishQuestions.add(new Question("Signal to take U- turn is", "Left turn signal", "Right turn signal", "Slow down signal", "Right turn signal", ""));
englishQuestions.add(new Question("The driver of a vehicle shall not take U-turn", "In a road where U turn is prohibited", "In a busy road", "When there are vehicles passing through the left", "In a road where U turn is prohibited", ""));
englishQuestions.add(new Question("Using unregistered vehicle in public place is", "Illegal", "Legal", "Legal if there is urgency", "Illegal", ""));
englishQuestions.add(new Question("Vehicles proceeding from opposite direction should be allowed to pass through", "Your right side", "Your left side", "The convenient side", "Your right side", ""));
englishQuestions.add(new Question("Driver of a vehicle may overtake", "While driving down hill", "If the is road not sufficiently wide", "When the driver of the vehicle ahead shows the signal to overtake", "When the driver of the vehicle ahead shows the signal to overtake", ""));
englishQuestions.add(new Question("When the yellow light at an intersection appear on the signal light, the driver of a approaching vehicle should", "Ensure safety and drive away", "Slow down to stop", "Sound horn and proceed", "Slow down to stop", ""));
englishQuestions.add(new Question("Driver of a motor vehicle shall drive through", "The right side of the road", "The left side of the road", "The of center the road", "The left side of the road", ""));
englishQuestions.add(new Question("When your vehicle is being overtaken, you should", "Stop your vehicle and let the vehicle to overtake", "Reduce the speed of your vehicle", "Not obstruct the other vehicle from overtaking", "Reduce the speed of your vehicle", ""));
englishQuestions.add(new Question("The place where parking is prohibited", "In front of a parked vehicle", "On one-way road", "On foot-path", "On foot-path", ""));
englishQuestions.add(new Question("The hand brake is to be used", "To reduce the speed", "To apply sudden brake", "To park a vehicle", "To park a vehicle", ""));
englishQuestions.add(new Question("More than two persons on a two wheeler is", "Allowed in unavoidable circumstances", "Violation of law", "Allowed when the traffic is less", "Violation of law", ""));
englishQuestions.add(new Question("You want to overtake a vehicle near a hospital. You...", "Will the blow horn continuously", "Will not blow horn", "Blow the horn only intermittently", "Will not blow horn", ""));
englishQuestions.add(new Question("Is it compulsory to have vehicle insurance?", "Yes", "No", "Not compulsory if you are insured with life insurance", "Yes", ""));
englishQuestions.add(new Question("Overtaking is prohibited in the following case", "State highway", "Panchayat roads", "Narrow bridge", "Narrow bridge", ""));
englishQuestions.add(new Question("If a person in charge of an animal (apprehending that the animal may become unmanageable) request to stop a vehicle", "The driver shall stop the vehicle", "The driver shall proceed, blowing the horns", "The driver shall reduce the speed", "The driver shall stop the vehicle", ""));
englishQuestions.add(new Question("Parking is prohibited in the following case", "Road side", "Where parking is permitted", "Near traffic light", "Near traffic light", ""));
// Here the correct choice is the third option, "May both". Answers are matched by text, not by
// position, so reordering the options needs no change to the answer string.
englishQuestions.add(new Question("Over speeding", "Is offence an leading to suspension or cancellation of driving licence", "Is offence an leading to punishment by fine only", "May both", "May both", ""));
englishQuestions.add(new Question("When school buses is stopped for picking up or dropping down students", "Blow horn and proceed", "Proceed slowly and cautiously since there is chance of students suddenly crossing the road", "No special care is required", "Proceed slowly and cautiously since there is chance of students suddenly crossing the road", ""));
englishQuestions.add(new Question("Where a blind person crosses the road holding White Cane", "The driver of a vehicle shall consider the white cane as a traffic sign to stop the vehicle", "Blow the horn and proceed", "Slow down and proceed with caution", "The driver of a vehicle shall consider the white cane as a traffic sign to stop the vehicle", ""));
englishQuestions.add(new Question("When a motor vehicle is involved in an accident, the driver", "Shall report to the nearest police station within 24 hours", "Shall report to the nearest police station within 12 hours", "Shall report to the nearest police station within 48 hours", "Shall report to the nearest police station within 24 hours", ""));
englishQuestions.add(new Question("When any property of a third party is damaged due to an accident", "The driver shall report to the nearest police station within 24 hours", "The driver shall report to the nearest police station within 7 days", "Need not report to any police station", "The driver shall report to the nearest police station within 24 hours", ""));
englishQuestions.add(new Question("When the vehicle behind has begun to overtake our vehicle", "We shall not overtake another vehicle", "We can overtake another vehicle", "We can overtake another vehicle blowing horn", "We shall not overtake another vehicle", ""));
englishQuestions.add(new Question("The driver of the vehicle in front has not given signal for allowing overtaking", "We can overtake", "We shall not overtake", "We can overtake blowing horn", "We shall not overtake", ""));
englishQuestions.add(new Question("Parking is prohibited in the following place", "Entrance of hospital", "Left of side the road", "Market area", "Entrance of hospital", ""));
englishQuestions.add(new Question("Parking is prohibited in the following place", "Blocking a fire hydrant", "Near a public well", "Left side of the road", "Blocking a fire hydrant", ""));
englishQuestions.add(new Question("To carry pillion rider on a motor cycle", "The vehicle should have foot rest, hand grip and guard sari", "The vehicle should have side car", "The vehicle should have rear view mirror", "The vehicle should have foot rest, hand grip and guard sari", ""));
englishQuestions.add(new Question("While driving at night city on roads ,keep your head-light on a", "Low Beam", "High Beam", "Switch off all Lights", "Low Beam", ""));
englishQuestions.add(new Question("Abandoning vehicle in a public place causing in convenience to others or passengers", "The driving licence is liable be to suspended/can celled", "Only fine is attracted", "May both", "May both", ""));
englishQuestions.add(new Question("Before the turn, driver should", "Slow down the vehicle", "Not Slow down the vehicle", "Drive Fast", "Slow down the vehicle", ""));
englishQuestions.add(new Question("Road on which driving in reverse gear is prohibited", "One-way road", "Market Area", "State Highway", "One-way road", ""));
englishQuestions.add(new Question("The driver of a Auto Rickshaw refusing the offer for journey for the reason that the distance is short", "Can attract suspension/cancellation of driving licence", "Only fine is attracted", "May both", "May both", ""));
englishQuestions.add(new Question("When you reach an intersection where there is no signal light or police man, you will", "Give way to all traffic approaching the intersection from other roads", "Give proper signal, sound the horn and proceed", "Give way to the traffic approaching the intersection from your right side and proceed", "Give way to the traffic approaching the intersection from your right side and proceed", ""));
englishQuestions.add(new Question("While you are approaching an intersection where the yellow signal light is blinking, you should", "As there is no restriction, proceed at the same speed", "Stop the vehicle and wait for the green light to appear", "Slow down the vehicle and proceed only after ensuring that it is safe to move", "Slow down the vehicle and proceed only after ensuring that it is safe to move", ""));
englishQuestions.add(new Question("While you are driving on gradient roads you should", "Give precedence to the vehicles coming down hill", "Give precedence to the vehicles going uphill", "Give precedence to the vehicles carrying heavy load", "Give precedence to the vehicles going uphill", ""));
englishQuestions.add(new Question("While a vehicle entering a main road from a branch road, the driver shall give preference", "To the vehicles coming from the left", "To the vehicles coming from the right", "To all vehicles proceeding along the main road", "To the vehicles coming from the right", ""));
englishQuestions.add(new Question("You can overtake a vehicle through the left side, if", "The of driver that vehicle indicates his intention to turn right and proceeds to the of center the road", "There is sufficient space on the left side", "The vehicle moves slowly", "The of driver that vehicle indicates his intention to turn right and proceeds to the of center the road", ""));
englishQuestions.add(new Question("You hold a learner's licence for cycle motor ...", "You will drive when the traffic is less", "You will drive the vehicle only when an instructor holding driving licence to drive motor cycle", "You will carry any other person on the motor cycle", "You will drive the vehicle only when an instructor holding driving licence to drive motor cycle", ""));
englishQuestions.add(new Question("The of number passengers permitted be to taken in vehicle is recorded in the", "Registration certificate", "Tax Token", "Fitness", "Registration certificate", ""));
englishQuestions.add(new Question("Type of horn permitted", "Air-horn", "Multi-toned horn", "Electric horn", "Electric horn", ""));
englishQuestions.add(new Question("Blinking yellow traffic light means", "Stop the vehicle till green light glows", "Stop the vehicle and proceed if safe", "Reduce speed and proceed safely", "Reduce speed and proceed safely", ""));
englishQuestions.add(new Question("Maximum permissible speed of a motor cycle", "No limit", "50 km/hr", "60 km/hr", "50 km/hr", ""));
englishQuestions.add(new Question("The only vehicle which is permitted to be driven at a speed exceeding 65 km/hr", "Motor cycle", "Motor car", "Stage carriage", "Motor car", ""));
englishQuestions.add(new Question("Maximum speed allowed for motor cars", "No limit", "70 km/hr", "50 km/hr", "No limit", ""));
englishQuestions.add(new Question("Motor cycle can be driven at the speed of 50 km/hr", "During night", "During day time", "Any time", "Any time", ""));
englishQuestions.add(new Question("Accordingly to law, a person driving a motor cycle shall", "Wear jerkins", "Wear helmet", "Wear shoes", "Wear helmet", ""));
englishQuestions.add(new Question("Accordingly to law, a person driving a motor car shall", "Wear sunglasses", "Wear seat belt", "Wear cap", "Wear seat belt", ""));
englishQuestions.add(new Question("Minimum age required to procure a driving licence for LMV", "16 years", "18 Years", "20 Years", "18 Years", ""));
englishQuestions.add(new Question("Minimum age required to procure a commercial driving licence", "18 years", "21 Years", "20 Years", "20 Years", ""));
englishQuestions.add(new Question("While parking the vehicle", "Vehicle should be engaged in gear", "Parking brake should be applied", "Only hazard (parking) light should be applied", "Parking brake should be applied", ""));
englishQuestions.add(new Question("Validity of vehicle insurance is", "6 months", "1 Year", "2 years", "1 Year", ""));
englishQuestions.add(new Question("The colour scheme of number plate for private vehicle is", "Black background with yellow letter", "Yellow background with Black letter", "White background with Black letter", "White background with Black letter", ""));
englishQuestions.add(new Question("Which traffic light lit should after Green at Junction", "Red", "Blue", "Yellow", "Yellow", ""));
englishQuestions.add(new Question("Where it is not safe to reverse your you car, should", "Go ahead to find suitable place to reverse the car", "Use all rear view mirrors properly", "Turn on the reverse horn and reverse", "Go ahead to find suitable place to reverse the car", ""));
englishQuestions.add(new Question("How driver can prevent fatigue while driving?", "By drinking alcohol", "By resting during the journey at every two hours", "By listening to the music", "By resting during the journey at every two hours", ""));
englishQuestions.add(new Question("How does the stopping distance of a vehicle get affected while applying brake during rain?", "Stopping distance increases", "Stopping distance decreases", "Does not affect", "Stopping distance increases", ""));
englishQuestions.add(new Question("In case an of accident, to seek a medical help, you should dial", "108 or 102", "101", "Any of these", "108 or 102", ""));
englishQuestions.add(new Question("In case an of accident where driver was not holding a driving licence", "Insurance company shall compensate fully", "Insurance company shall not compensate", "Insurance company shall compensate partly", "Insurance company shall not compensate", ""));
englishQuestions.add(new Question("Minor driving a car and meets with an accident", "Since, he is a minor; he can not be punished", "Parents or guardian of a minor may also be held responsible", "Offence as per the law to be registered and penalties to be applied", "Offence as per the law to be registered and penalties to be applied", ""));
englishQuestions.add(new Question("What is the colour scheme for the number plate of a commercial vehicle?", "Yellow base and black letters", "Black base and yellow letters", "White base and black letters", "Yellow base and black letters", ""));
englishQuestions.add(new Question("An area guarded with a ribbon in red & white colour indicates", "Road repairing work is going on", "Accident prone zone", "Check post ahead", "Road repairing work is going on", ""));
englishQuestions.add(new Question("The compulsory safety device in a car to protect passengers in case of accident is", "Seat belt", "Brake pedal", "Air bag", "Seat belt", ""));
englishQuestions.add(new Question("A driving license issued by R.T.O. is valid", "Through out the country", "In that particular state only", "In that particular district only", "Through out the country", ""));
englishQuestions.add(new Question("While parking your vehicle at night you should", "Apply parking brake", "Turn parking lights on", "Apply both", "Apply both", ""));
englishQuestions.add(new Question("While driving down hill, you should", "Keep the clutch pressed and roll the vehicle", "Switch off the engine and roll the vehicle to save fuel", "Avoid both", "Avoid both", ""));
englishQuestions.add(new Question("Wearing helmet by a woman while driving two wheeler is", "Compulsory by law", "Not compulsory by law", "It is up to their choice to wear", "Compulsory by law", ""));
englishQuestions.add(new Question("Using a mobile phone while driving...", "Increases the chances of accident", "Saves time and effort for a task", "Permissible in case an of emergency", "Increases the chances of accident", ""));
englishQuestions.add(new Question("The colour of Stop-Line used on road is", "Yellow", "White", "Yellow and Black", "White", ""));
englishQuestions.add(new Question("While moving to the left lane to stop, you should", "Lit left side indicator", "Lit Right side indicator", "Lit Parking light", "Lit left side indicator", ""));
englishQuestions.add(new Question("You can apply for a permenanent driving licence after", "30 days from the of date issue of learner's licence", "60 days from the of date issue of learner's licence", "180 days from the of date issue of learner's licence", "30 days from the of date issue of learner's licence", ""));
englishQuestions.add(new Question("Why tyre rotation is advisable in a vehicle?", "It maintains wheel balancing", "It maintains wheel alignment", "It avoids abnormal wear on the tyre", "It avoids abnormal wear on the tyre", ""));
englishQuestions.add(new Question("While changing lanes, you should", "Blow horn and change lane", "Use indicator and change lane", "No need to use indicator, just look in the mirror and change lane", "Use indicator and change lane", ""));
englishQuestions.add(new Question("While driving, what will you keep in mind?", "The weather & Road conditions", "The traffic around you", "Both", "Both", ""));
englishQuestions.add(new Question("While driving behind a longer vehicle, you should", "Maintain shorter distance from it", "Can drive very close it to as it is not going to stop", "Maintain a very long distance to have a better view of the traffic ahead of it", "Maintain a very long distance to have a better view of the traffic ahead of it", ""));
englishQuestions.add(new Question("You have fitted LPG / CNG fitment in your car from an approved fitment centre. Is it compulsory to get it registered at RTO?", "Yes", "No", "No need as it is done at approved centre", "Yes", ""));
englishQuestions.add(new Question("Driving a vehicle without the brake light is", "Valid for two wheeler", "An offence", "Valid for trucks only", "An offence", ""));
englishQuestions.add(new Question("A 10 year old child sitting in the front of seat the car should buckle the seat belt?", "Not necessary for children", "It is Compulsory", "Valid only on rear seats", "It is Compulsory", ""));
englishQuestions.add(new Question("When child lock is applied in car", "Door can be opened from inside only", "Door can be opened from outside only", "Door can be opened from both sides", "Door can be opened from outside only", ""));
englishQuestions.add(new Question("Driving a vehicle without the Silencer is", "An offence", "not an offence", "Valid for a change of sound", "An offence", ""));
englishQuestions.add(new Question("The colour of reverse light is", "Red", "White", "Orange", "White", ""));
englishQuestions.add(new Question("It is compulsory for a driver to wear uniform while driving", "Private Vehicle", "All Commercial Vehicle", "All Vehicles", "All Commercial Vehicle", ""));
englishQuestions.add(new Question("While driving, the driver should keep", "Original driving licence", "Colour Xerox copy of driving licence", "Certified copy of driving licence", "Original driving licence", ""));
englishQuestions.add(new Question("How long driver can drive the vehicle after the expiry of his driving licence?", "30 days", "Not a single day", "60 days", "30 days", ""));
englishQuestions.add(new Question("In case an of accident, someone is suffering from skin burn. You should...", "Douse the burns thoroughly with cold water and take the victim under a shelter and call ambulance", "Burst blisters", "Remove his cloths stuck to the burns", "Douse the burns thoroughly with cold water and take the victim under a shelter and call ambulance", ""));
englishQuestions.add(new Question("In case an of accident, which knowledge can be helpful to you to save human life?", "Vehicle maintenance", "First-Aid", "Legal", "First-Aid", ""));
englishQuestions.add(new Question("In case an of accident, someone is suffering from a serious back injury, you should", "Lift the victim and take to a safe place", "Not move the victim and try to warn other traffic about the accident", "Raise his legs to check the injury", "Not move the victim and try to warn other traffic about the accident", ""));
englishQuestions.add(new Question("In case an of accident, if the victim is bleeding under the helmet, you should", "Not to try remove the helmet but call ambulance", "Remove the helmet to check the injury", "Remove the helmet and call ambulance", "Not to try remove the helmet but call ambulance", ""));
englishQuestions.add(new Question("ABC in first aid means", "Attentive, Breath, Contact", "Airway, Breathing, Circulation", "Accelerator, Brake, Clutch", "Airway, Breathing, Circulation", ""));
englishQuestions.add(new Question("To be helpful to an unconscious person in case of an accident, you should", "Loosen his clothes", "Not let people stand nearby, ensure free supply of air and in winter season wrap blanket around the body", "Do both", "Do both", ""));
englishQuestions.add(new Question("The average pulse of rate an adult is", "50 per minute", "70 per minute", "100 per minute", "70 per minute", ""));
englishQuestions.add(new Question("When should you use mobile phone?", "When the vehicle is running at very slow speed", "When the vehicle is running at medium speed on express highway", "When the vehicle is parked a side", "When the vehicle is parked a side", ""));
englishQuestions.add(new Question("Drinking alcohol and driving invites", "Wrong judgement by driver", "Reduced vision of a driver", "Both", "Both", ""));
englishQuestions.add(new Question("You can save fuel by...", "Proper tuning of the vehicle", "Proper cleaning of the vehicle", "Making excessive use of Clutch while driving", "Proper tuning of the vehicle", ""));
englishQuestions.add(new Question("Incorrect gear shifting may lead to", "Damage on gear box", "Higher fuel consumption", "Both", "Both", ""));
englishQuestions.add(new Question("The temperature gauge in the dash board of a car indicates the temperature of", "The weather Outside the car", "Inside the car", "The engine", "The engine", ""));
// From here on, the sixth string names an image, running image01 to image81 in add order. With
// drawablePrefix this becomes, for example, "com.dallefen.rtoownerinfo:drawable/image01". These
// names are plain strings, so the build does not check that a drawable by that name exists.
englishQuestions.add(new Question("The following sign represents", "Stop", "No Parking", "Hospital ahead", "Stop", "image01"));
// Image questions share the question text "The following sign represents", so the drawable named
// in the sixth string is the only thing that tells them apart for the user.
englishQuestions.add(new Question("The following sign represents", "Keep left", "There is no road to the left", "Compulsory keep left", "Keep left", "image02"));
englishQuestions.add(new Question("The following sign represents", "Give way", "Hospital ahead", "Traffic island ahead", "Give way", "image03"));
englishQuestions.add(new Question("The following sign represents", "No entry", "One way", "Speed limit ends", "No entry", "image04"));
englishQuestions.add(new Question("The following sign represents", "Right turn prohibited", "Sharp curve to the right", "U-turn prohibited", "Sharp curve to the right", "image05"));
englishQuestions.add(new Question("The following sign represents", "Pedestrian crossing", "Pedestrians may enter", "Pedestrians prohibited", "Pedestrian crossing", "image06"));
englishQuestions.add(new Question("The following sign represents", "Keep right side", "Parking on the right allowed", "Compulsory turn to right", "Parking on the right allowed", "image07"));
englishQuestions.add(new Question("The following sign represents", "U-turn prohibited", "Right turn prohibited", "Overtaking through left prohibited", "U-turn prohibited", "image08"));
englishQuestions.add(new Question("The following sign represents", "Horn prohibited", "Compulsory sound horn", "May sound horn", "Horn prohibited", "image09"));
englishQuestions.add(new Question("The following sign represents", "Roads on both sides in from", "Narrow bridge ahead", "Narrow road ahead", "Narrow bridge ahead", "image10"));
englishQuestions.add(new Question("The following sign represents", "Road closed", "No parking", "End speed of restriction", "End speed of restriction", "image11"));
englishQuestions.add(new Question("The following sign represents", "Narrow road ahead", "Narrow bridge ahead", "Roads on both sides ahead", "Narrow road ahead", "image12"));
englishQuestions.add(new Question("The following sign represents", "Railway station", "Level crossing", "Level crossing Guarded", "Level crossing Guarded", "image13"));
englishQuestions.add(new Question("The following sign represents", "Entry through right side prohibited", "Entry through left prohibited", "Overtaking prohibited", "Overtaking prohibited", "image14"));
englishQuestions.add(new Question("The following sign represents", "Cross road ahead", "No entry", "Hospital", "Cross road ahead", "image15"));
englishQuestions.add(new Question("The following sign represents", "May turn to left", "Compulsory go ahead or turn left", "Side road left", "Compulsory go ahead or turn left", "image16"));
englishQuestions.add(new Question("The following sign represents", "Sound horn compulsory", "Sound horn continuously", "Horn prohibited", "Sound horn compulsory", "image17"));
englishQuestions.add(new Question("The following sign represents", "Road to the right in front", "Compulsory turn right", "Turn to right prohibited", "Road to the right in front", "image18"));
englishQuestions.add(new Question("The following sign represents", "End of restriction", "No Stopping or Parking", "No parking", "No Stopping or Parking", "image19"));
englishQuestions.add(new Question("The following sign represents", "Compulsory ahead only", "One-way", "Prohibited in both direction", "Compulsory ahead only", "image20"));
englishQuestions.add(new Question("The following sign represents", "All Motor Vehicles Prohibited", "No entry for cars and motor cycles", "Entry allowed for cars and motor vehicles", "All Motor Vehicles Prohibited", "image21"));
englishQuestions.add(new Question("The following sign represents", "Trucks prohibited", "Bus prohibited", "Heavy vehicles", "Trucks prohibited", "image22"));
englishQuestions.add(new Question("The following sign represents", "Bullock cart prohibited", "Cycle prohibited", "All vehicles prohibited", "Bullock cart prohibited", "image23"));
englishQuestions.add(new Question("The following sign represents", "Students prohibited", "Pedestrians permitted", "Pedestrians prohibited", "Pedestrians prohibited", "image24"));
englishQuestions.add(new Question("The following sign represents", "Overtaking prohibited through the right side", "Turn left", "Left turn prohibited", "Left turn prohibited", "image25"));
englishQuestions.add(new Question("The following sign represents", "Drive the vehicle not exceeding 50 km/hr", "Drive the vehicle at 50 km/hr", "Drive the vehicle exceeding 50 km/hr", "Drive the vehicle not exceeding 50 km/hr", "image26"));
englishQuestions.add(new Question("The following sign represents", "Compulsory ahead or turn right", "Compulsory ahead or turn left", "Side road ahead", "Compulsory ahead or turn right", "image27"));
englishQuestions.add(new Question("When you see the traffic sign of School, you should", "Stop the vehicle, sound horn and proceed", "Slow down and proceed with caution", "Sound horn continuously and proceed", "Slow down and proceed with caution", "image28"));
englishQuestions.add(new Question("The following sign represents", "Left hand curve", "Left ascend", "Keep left", "Left hand curve", "image29"));
englishQuestions.add(new Question("The following sign represents", "Right hair pin bend", "Right ascend and descend", "Right descends", "Right hair pin bend", "image30"));
englishQuestions.add(new Question("The following sign represents", "Left descend", "Left hair pin bend", "Keep left", "Left hair pin bend", "image31"));
englishQuestions.add(new Question("The following sign represents", "Right reverse bend", "Left reverse bend", "Turn right and go ahead", "Right reverse bend", "image32"));
englishQuestions.add(new Question("The following sign represents", "Right reverse bend", "Left reverse bend", "Turn left and go ahead", "Left reverse bend", "image33"));
englishQuestions.add(new Question("The following sign represents", "Y-inter section left", "Y-inter section right", "Y-inter section", "Y-inter section", "image34"));
englishQuestions.add(new Question("The following sign represents", "Side road left", "Speed limit", "Axle load limit", "Axle load limit", "image35"));
englishQuestions.add(new Question("The following sign represents", "Compulsory Turn right ahead", "Side road right", "Keep right", "Compulsory Turn right ahead", "image36"));
englishQuestions.add(new Question("The following sign represents", "Turn right", "Turn left", "Round about", "Round about", "image37"));
englishQuestions.add(new Question("The following sign represents", "Narrow road ahead", "Dangerous dip", "Ferry", "Dangerous dip", "image38"));
englishQuestions.add(new Question("The following sign represents", "Y-inter section left", "Y-inter section right", "Side road left", "Y-inter section right", "image39"));
englishQuestions.add(new Question("The following sign represents", "Turn left", "Turn right", "Y-inter section left", "Y-inter section left", "image40"));
englishQuestions.add(new Question("The following sign represents", "Slippery road", "Gravel road", "No entry for motor car", "Slippery road", "image41"));
englishQuestions.add(new Question("The following sign represents", "Loose gravel", "Slippery road", "No entry for motor car", "Loose gravel", "image42"));
englishQuestions.add(new Question("The following sign represents", "Cycle crossing", "Cycle crossing prohibited", "No entry for cycles", "Cycle crossing", "image43"));
englishQuestions.add(new Question("The following sign represents", "Cattle prohibited", "Possibility of animal on the road", "Vehicles carrying cattle prohibited", "Possibility of animal on the road", "image44"));
englishQuestions.add(new Question("The following sign represents", "School ahead", "Pedestrians crossing", "Pedestrians crossing prohibited", "School ahead", "image45"));
englishQuestions.add(new Question("The following sign represents", "Men at work", "Children playing", "Pedestrian crossing", "Men at work", "image46"));
englishQuestions.add(new Question("The following sign represents", "Rough road", "Slippery road", "Falling rocks", "Falling rocks", "image47"));
englishQuestions.add(new Question("The following sign represents", "Bridge ahead", "Ferry", "Light Refreshment ahead", "Light Refreshment ahead", "image48"));
// This entry and the next have identical question text and options and differ only in the image
// and answer. Steep ascend goes with image49 and steep descend with image50, so swapping the image
// names would swap the correct answers.
englishQuestions.add(new Question("The following sign represents", "Steep ascend", "Steep descend", "Slippery road", "Steep ascend", "image49"));
englishQuestions.add(new Question("The following sign represents", "Steep ascend", "Steep descend", "Slippery road", "Steep descend", "image50"));
englishQuestions.add(new Question("The following sign represents", "At the Narrow road ahead", "On Y- intersection", "Road widens ahead", "Road widens ahead", "image51"));
englishQuestions.add(new Question("The following sign represents", "Drainage in middle", "Bridge ahead", "Gap in median", "Gap in median", "image52"));
englishQuestions.add(new Question("The following sign represents", "Hump or rough road", "Zigzag road", "Ghat road", "Hump or rough road", "image53"));
englishQuestions.add(new Question("The following sign represents", "Barrier ahead", "Railway cross ahead", "Weighbridge ahead", "Barrier ahead", "image54"));
englishQuestions.add(new Question("The following sign represents", "No through side road", "Left turn", "Bridge ahead", "No through side road", "image55"));
englishQuestions.add(new Question("The following sign represents", "Ferry", "No road ahead", "Water on the road", "Ferry", "image56"));
englishQuestions.add(new Question("The following sign represents", "Parking prohibited", "Parking both sides", "Police aid post", "Parking both sides", "image57"));
englishQuestions.add(new Question("The following sign represents", "Parking lot - scooters and motor cycle", "Scooters and motor cycles prohibited", "Scooters and motor cycles repairing", "Parking lot - scooters and motor cycle", "image58"));
englishQuestions.add(new Question("The following sign represents", "Parking lot - auto rickshaws", "Auto rickshaws prohibited", "Auto rickshaws repairing", "Parking lot - auto rickshaws", "image59"));
englishQuestions.add(new Question("The following sign represents", "No entry for private cars", "Parking lot - Taxis", "Parking for police vehicles", "Parking lot - Taxis", "image60"));
englishQuestions.add(new Question("The following sign represents", "Petrol pump", "Garage", "Air-filling facility", "Petrol pump", "image61"));
englishQuestions.add(new Question("The following sign represent", "Lane changing is permitted", "Change the line with caution", "Lane changing is prohibited", "Change the line with caution", "image62"));
englishQuestions.add(new Question("The following sign represent", "Request to stop the vehicle coming behind", "Intends to turn right", "Request to stop the vehicle from opposite direction", "Intends to turn right", "image63"));
englishQuestions.add(new Question("The following sign represents", "Intends to turn left", "Intends to turn right", "Request to stop all other vehicles", "Intends to turn left", "image64"));
englishQuestions.add(new Question("The following sign represents", "Intends to turn right", "Request to stop the vehicle coming from opposite direction", "Intends to slow down the vehicle", "Intends to slow down the vehicle", "image65"));
englishQuestions.add(new Question("The following sign represents", "Intends to go straight", "Intends to stop the vehicle", "Intends to turn right", "Intends to stop the vehicle", "image66"));
englishQuestions.add(new Question("The following sign represents", "Requested to stop the vehicle from behind", "Allow to pass the vehicle from behind", "Request to stop the vehicle from front", "Allow to pass the vehicle from behind", "image67"));
englishQuestions.add(new Question("If the is road marked with broken white lines, you ...", "Shall not change track", "Can change track if required", "Shall the stop vehicle", "Can change track if required", "image68"));
// Same question and options as the image01 entry, but the answer is "No Parking". The pairing of
// image name and answer string is what makes each entry correct.
englishQuestions.add(new Question("The following sign represents", "Stop", "No Parking", "Hospital ahead", "No Parking", "image69"));
// Repeats the option set of the image02 entry with a different answer, so the answer depends only
// on which drawable image70 resolves to.
englishQuestions.add(new Question("The following sign represents", "Keep left", "There is no road to the left", "Compulsory turn left", "Compulsory turn left", "image70"));
englishQuestions.add(new Question("The following sign represents", "Give way", "Hospital", "Traffic island ahead", "Hospital", "image71"));
englishQuestions.add(new Question("The following sign represents", "U-turn prohibited", "Right turn prohibited", "Overtaking through left prohibited", "Right turn prohibited", "image72"));
englishQuestions.add(new Question("The following sign represents", "Road to the right in front", "Compulsory turn right", "Turn to right prohibited", "Compulsory turn right", "image73"));
englishQuestions.add(new Question("The following sign represents", "Go straight", "One-way", "Prohibited in both direction", "Prohibited in both direction", "image74"));
englishQuestions.add(new Question("The following sign represents", "Side road left", "Turn left", "No left turn", "Side road left", "image75"));
englishQuestions.add(new Question("The following sign represents", "Staggered Intersections", "Zigzag road", "No right and left turn", "Staggered Intersections", "image76"));
englishQuestions.add(new Question("The following sign represents", "Cross road ahead", "Major road ahead", "First aid", "Major road ahead", "image77"));
englishQuestions.add(new Question("The following sign represents", "Guarded railway crossing", "Unguarded railway crossing", "Unguarded railway crossing 200 mtrs. Ahead", "Guarded railway crossing", "image78"));
englishQuestions.add(new Question("The following sign represents", "Hospital", "Resting place", "First aid", "Resting place", "image79"));
englishQuestions.add(new Question("The following sign represents", "No through road", "Bump ahead", "Road repairing work going on", "No through road", "image80"));
// The last entry. Adding an entry after it only reaches the database on a device whose
// tblEnglishQuestion is still empty, because onCreate copies the list only in that case.
englishQuestions.add(new Question("The following sign represents", "One-way sign", "Vehicles prohibited in both direction", "Overtaking prohibited", "Vehicles prohibited in both direction", "image81"));

    }


    /**
     * Sets up the screen, makes sure the chosen language's table has rows, and draws the exam
     * questions. It then shows the first question and attaches the option, Next and Finish
     * handlers for the chosen language. The three language branches differ only in table name,
     * seeding source, progress-bar setup and the neutral row background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so BaseActivity's setup has run before this screen's
        // views and toolbar are configured.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_rtoexam);

        // Passes the toolbar from the inflated layout and the localized exam title to the
        // navigation helper.
        util.Navigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.rto_exam), true);
        // The ad container is handed to AdLoader and is not touched again by the exam logic.
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        common.AdLoader.loadNativeAd(this, nativeAdContainer);

        // Initialize UI Elements
        questionText = findViewById(R.id.tvQuestion);
        signImage = findViewById(R.id.imgSign);
        op1Text = findViewById(R.id.tvOp1);
        op2Text = findViewById(R.id.tvOp2);
        op3Text = findViewById(R.id.tvOp3);
        buttonNext = findViewById(R.id.btnNext);
        buttonFinish = findViewById(R.id.btnFinish);
        // The true_icon1/2/3 views become the tick marks for option rows 1, 2 and 3, in the same
        // left, centre, right order the listeners assume.
        imageLeft = findViewById(R.id.true_icon1);
        imageCenter = findViewById(R.id.true_icon2);
        imageRight = findViewById(R.id.true_icon3);
        questionNoText = findViewById(R.id.tvQuestionNo);
        // Option rows op1, op2 and op3 are the containers whose backgrounds change colour. The
        // tapped views themselves are the text views inside them.
        option1Layout = findViewById(R.id.op1);
        option2Layout = findViewById(R.id.op2);
        option3Layout = findViewById(R.id.op3);
        timerText = findViewById(R.id.tv_timer);
        progressBar = findViewById(R.id.view_progress_bar);

        // The helper is made before the language check because both the seeding step and the
        // random draw below use it.
        dbHelper = new DatabaseHelper(this);
        // Finish stays hidden until the last question is reached, and only Next is offered at the
        // start.
        buttonFinish.setVisibility(View.GONE);
        buttonNext.setVisibility(View.VISIBLE);

        // The language is read once here and reused by every later branch, and finally sent on to
        // ResultActivity.
        Intent intent = getIntent();
        language = intent.getStringExtra("language");

        // Initialize Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // Check if data needs to be inserted
        if (language.equals("English")) {

            // The English list is built on every launch, even when the table already has rows and
            // the list goes unused.
            loadQuestions();
            // Reads every row only to count them. A count of 0 means the English table has never
            // been filled on this device.
            Cursor cursor1 = db.rawQuery("select * from tblEnglishQuestion", null);
            // Only used to log the row count under the "rspon:" tag.
            String res = String.valueOf(cursor1.getCount());
            Log.e("rspon:", res);
            // Seeding happens only into an empty table. A table with even one row is left as it
            // is, so changes to loadQuestions reach only devices whose table is still empty.
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < englishQuestions.size(); i++) {
                    Question item = englishQuestions.get(i);
                    // The Boolean result is only logged. A failed insert does not stop the loop,
                    // so the table can end up with fewer rows than the list.
                    Boolean isInserted = dbHelper.insertEnglishQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }

                }

            }
            // The counting cursor is closed here, whether or not seeding ran, before the second
            // query opens another one.
            cursor1.close();
        } else if (language.equals("Hindi")) {
            // Fills hindiQuestions, which the seeding loop below reads only if tblHindiQuestion is
            // empty.
            loadHindiQuestions();
            Cursor cursor1 = db.rawQuery("select * from tblHindiQuestion", null);
            // Same rule as for English: rows are inserted only into an empty table, one
            // insertHindiQuestion call per list entry.
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < hindiQuestions.size(); i++) {
                    Question item = hindiQuestions.get(i);
                    Boolean isInserted = dbHelper.insertHindiQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }

                }

            }
            // The count cursor is closed after the seeding decision, whichever way it went.
            cursor1.close();
        } else if (language.equals("Gujarati")) {
            // For Gujarati the seed list read below is gujaratiQuestions, so this call has to fill
            // that field.
            loadGujaratiQuestions();
            // Counts the rows of tblGujaratiQuestion. Rows are inserted only when the count is 0,
            // one per entry in gujaratiQuestions.
            Cursor cursor1 = db.rawQuery("select * from tblGujaratiQuestion", null);
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < gujaratiQuestions.size(); i++) {
                    Question item = gujaratiQuestions.get(i);
                    Boolean isInserted = dbHelper.insertGujaratiQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }
                }
            }
            // The cursor is closed once the count has been used.
            cursor1.close();
        }

        // A second language check follows the seeding one, so the random draw below always sees
        // the table after any seeding has finished.
        if (language.equals("English")) {
            // SQLite's random() gives a new order on each query, and LIMIT 30 keeps at most 30
            // distinct rows. If the table has fewer rows, fewer questions are drawn.
            Cursor cursor = db.rawQuery("SELECT * FROM tblEnglishQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<>();
                // The do-while reads the row at the first position before moveToNext is checked,
                // so at least one row is expected in the result.
                cursor.moveToFirst();
                do {
                    // Columns 1 to 6 are read in order and column 0 is skipped. The read assumes
                    // the table's columns line up with the constructor's six arguments.
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                // The draw cursor is closed once all rows are copied into allQuestions, so later
                // code works only on the list.
                cursor.close();
                // This turns the bar a quarter turn counter-clockwise about its own centre (0.5f
                // of its own size on each axis). fillAfter
                // keeps the turned state after the animation ends.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Without fillAfter the bar would spring back to its unrotated position when the
                // zero-length animation ends.
                rotateAnimation.setFillAfter(true);
                progressBar.startAnimation(rotateAnimation);
                // Before the first tick the bar has secondary progress 30, progress 0 and max 157.
                // Each onTick then calls updateProgress and setMax(timeLimit), so from the first
                // tick the max is 30 and the 157 no longer applies.
                progressBar.setSecondaryProgress(this.timeLimit);
                progressBar.setProgress(0);
                progressBar.setMax(157);
                // startTimer only builds the CountDownTimer, so the start() call after it is what
                // begins the 30-second countdown.
                startTimer();
                countDownTimer.start();
                // Shows "1" for the first question, since questionNumber starts at 1 while
                // questionIndex starts at 0.
                questionNoText.setText(String.valueOf(questionNumber));
                // questionIndex is 0 here, so this is the first randomly drawn row.
                currentQuestion = allQuestions.get(questionIndex);
                // Decides whether the sign area is shown. An empty image name hides signImage, and
                // any other name shows it and loads the matching drawable.
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    // All three tick marks are hidden so no row starts the question already
                    // marked.
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                    Resources resources = getResources();
                    // The image column holds a bare drawable name. With the prefix it becomes a
                    // fully qualified "package:type/entry" name, so getIdentifier needs no
                    // separate type or package. For an image "x" the lookup name is
                    // "com.dallefen.rtoownerinfo:drawable/x".
                    String resourceName = drawablePrefix +
                            currentQuestion.getImage();
                    // Writes the full resource name to standard output, which on Android ends up
                    // in Logcat.
                    System.out.println("DebugLive icon 5 = " + resourceName);
                    // getIdentifier returns 0 when no resource has that name, and the ImageView is
                    // then given resource id 0.
                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                } else {
                    // For an image question the view is made visible before its drawable is set,
                    // so the sign shows as soon as it loads.
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources = getResources();
                    String resourceName = drawablePrefix +
                            currentQuestion.getImage();
                    System.out.println("DebugLive icon 6 = " + resourceName);
                    // The drawable is found by name at run time, so a renamed or missing drawable
                    // shows up only when this line runs.
                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                }

                // Handles a tap on the first option for English. It stops the countdown, records
                // that this question has been answered, scores a match, and otherwise marks the
                // tap red and the correct row green.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling first stops onFinish from firing later for this question and
                        // colouring a row over the result shown here. A tap after an answer also
                        // cancels, but there is nothing left to stop by then.
                        countDownTimer.cancel();
                        // Only the first tap on a question is scored. Later taps fall through this
                        // check and change nothing.
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            System.out.println("text op " + op1Text.getText() + " Ans " + currentQuestion.getAnswer());
                            // Compares the displayed text, not a position, with the stored answer
                            // string.
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                System.out.println("text right answer go green ");
                                // Raised at most once per question, because answerSelected is
                                // already 1 before this line runs.
                                correctCount = correctCount + 1;
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                // Leaving here keeps the wrong-answer colouring below from running
                                // after a correct tap.
                                return;
                            }
                            System.out.println("text wrong answer go red ");
                            // The tapped row turns red, and the checks below then turn the correct
                            // row green.
                            option1Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            // With option 1 ruled out, the answer can only be option 3 or option
                            // 2. If it matches neither, only the red row is shown.
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Same scoring for the second option. A wrong tap here then checks option 3 before
                // option 1 to find the correct row.
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            // A match adds one to correctCount and marks this row green with its
                            // centre tick.
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            option2Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Same scoring for the third option. A wrong tap checks option 1 before option 2
                // to find the correct row.
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            // A match adds one to correctCount and shows the right-hand tick.
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            option3Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Moves to the next question, but only once an option has been tapped. It resets
                // the rows and ticks, restarts a 30-second countdown and advances questionIndex.
                // At index 29 it also switches to the Finish button.
                buttonNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        // A timeout alone leaves answerSelected at 0, so after onFinish the user
                        // still has to tap an option before Next will advance.
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                // questionNumber is raised before questionIndex, so the shown
                                // number stays one ahead. For example, index 4 is shown as
                                // question 5.
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                // startTimer cancels the previous countdown and builds a new one
                                // with count back at 1. start() then begins the full 30 seconds
                                // for the new question.
                                startTimer();
                                countDownTimer.start();
                                // setBackgroundResource replaces both the green or red drawables
                                // from a tap and the plain colour set by onFinish.
                                option1Layout.setBackgroundResource(R.drawable.white_bg_round);
                                option2Layout.setBackgroundResource(R.drawable.white_bg_round);
                                option3Layout.setBackgroundResource(R.drawable.white_bg_round);
                                imageLeft.setVisibility(View.INVISIBLE);
                                imageCenter.setVisibility(View.INVISIBLE);
                                imageRight.setVisibility(View.INVISIBLE);
                                // Cleared here so the option listeners accept one tap on the new
                                // question.
                                answerSelected = 0;
                                questionIndex++;
                                // After 29 accepted Next taps the index is 29, the last slot of a
                                // 30-question draw. For example, starting at 0, the 29th tap
                                // reaches 29, and questionNumber shows 30.
                                if (questionIndex == 29) {
                                    buttonFinish.setVisibility(View.VISIBLE);
                                    buttonNext.setVisibility(View.INVISIBLE);
                                    // get(29) needs allQuestions to hold at least 30 entries,
                                    // which the LIMIT 30 query gives when the table has at least
                                    // 30 rows.
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources = getResources();
                                        String resourceName = drawablePrefix + currentQuestion.getImage();
                                        System.out.println("DebugLive icon 8 " + resourceName);
                                        signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    // Finish gets its listener only on reaching the last question.
                                    // It reads correctCount when tapped, so the last answer counts
                                    // only if it was tapped before Finish. Finish does not check
                                    // answerSelected.
                                    buttonFinish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            // The score travels as a String under "ans", together
                                            // with the language, so the result screen must read it
                                            // as text.
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", language);
                                            // startActivity is called without finish(), so this
                                            // activity stays on the back stack under the result
                                            // screen.
                                            startActivity(intent);

                            }
                    });
                                    // Returning keeps the general display code below from running
                                    // for the last question a second time.
                                    return;
                                }
                                // The general path, for questions before the last. It shows the
                                // question at the new index and leaves Finish hidden.
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                // The same image rule as the first question: an empty name hides
                                // signImage, and any other name shows it.
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    // The ticks were already hidden above, and hiding them again
                                    // here has no further effect.
                                    imageLeft.setVisibility(View.INVISIBLE);
                                    imageCenter.setVisibility(View.INVISIBLE);
                                    imageRight.setVisibility(View.INVISIBLE);
                                    Resources resources = getResources();
                                    String resourceName = drawablePrefix +
                                            currentQuestion.getImage();
                                    System.out.println("DebugLive icon 9 " + resourceName);
                                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    String resourceName = drawablePrefix +
                                            currentQuestion.getImage();

                                    // Loads the drawable for the new image question through the
                                    // same package-qualified name lookup as the first question.
                                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                                }
                            }

                        }
                });
            }
        } else if (language.equals("Hindi")) {

            // The Hindi draw reads up to 30 random rows from tblHindiQuestion in the same way as
            // the English one.
            Cursor cursor = db.rawQuery("SELECT * FROM tblHindiQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<>();
                cursor.moveToFirst();
                do {
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                cursor.close();
                // Unlike the English branch, there is no rotation and no initial max, progress or
                // secondary progress here. The bar gets its values only from updateProgress on
                // each tick.
                startTimer();
                countDownTimer.start();
                questionNoText.setText(String.valueOf(questionNumber));
                // Shows the first drawn Hindi question, at index 0 and numbered 1.
                currentQuestion = allQuestions.get(questionIndex);
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                    Resources resources = getResources();
                    // An image-less question still gets a lookup here, but signImage is GONE, so
                    // the result is not visible.
                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                } else {
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources = getResources();
                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage()
                            , null, null));
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                }
                // Writes the question, answer and options of the first question to Logcat under
                // fixed tags.
                Log.e("question::", currentQuestion.getQuestion());
                Log.e("ans::", currentQuestion.getAnswer());
                Log.e("op1::", currentQuestion.getOption1());
                Log.e("op2::", currentQuestion.getOption2());
                Log.e("op3::", currentQuestion.getOption3());
                // Hindi option 1 uses the same tap rules as English: cancel the timer, accept only
                // the first tap, and compare text with the stored answer.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                return;
                            }
                            option1Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Hindi option 2: a match scores and marks the centre tick. Otherwise option 3 is
                // checked, then option 1.
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            option2Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Hindi option 3: a match scores and marks the right tick. Otherwise option 1 is
                // checked, then option 2.
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            option3Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Hindi Next behaves like the English one: it needs an answer, resets rows to
                // white_bg_round, restarts the countdown and advances, with Finish taking over at
                // index 29.
                buttonNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                startTimer();
                                countDownTimer.start();
                                option1Layout.setBackgroundResource(R.drawable.white_bg_round);
                                option2Layout.setBackgroundResource(R.drawable.white_bg_round);
                                option3Layout.setBackgroundResource(R.drawable.white_bg_round);
                                imageLeft.setVisibility(View.INVISIBLE);
                                imageCenter.setVisibility(View.INVISIBLE);
                                imageRight.setVisibility(View.INVISIBLE);
                                answerSelected = 0;
                                questionIndex++;
                                // Index 29 is the 30th drawn row. Its display and the Finish
                                // listener are handled here, and the return below skips the
                                // general path.
                                if (questionIndex == 29) {
                                    buttonFinish.setVisibility(View.VISIBLE);
                                    buttonNext.setVisibility(View.INVISIBLE);
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources = getResources();
                                        System.out.println("");
                                        signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    // Like the English Finish, this reads correctCount when tapped
                                    // and forwards the language, so the result screen can offer
                                    // the same language again.
                                    buttonFinish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", language);
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                                // For indexes 1 to 28 the new question is displayed through the
                                // same image rule used for the first one.
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    imageLeft.setVisibility(View.INVISIBLE);
                                    imageCenter.setVisibility(View.INVISIBLE);
                                    imageRight.setVisibility(View.INVISIBLE);
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage()
                                            , null, null));
                                }
                            }
                        }
                });
            }
        } else if (language.equals("Gujarati")) {
            // The Gujarati draw reads up to 30 random rows from tblGujaratiQuestion and copies
            // columns 1 to 6 into the list.
            Cursor cursor = db.rawQuery("SELECT * FROM tblGujaratiQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<Question>();
                cursor.moveToFirst();
                do {
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                cursor.close();
                // As in the Hindi branch, the progress bar has no initial setup here and is driven
                // only by updateProgress.
                startTimer();
                countDownTimer.start();
                questionNoText.setText(String.valueOf(questionNumber));
                currentQuestion = allQuestions.get(questionIndex);
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                    Resources resources = getResources();
                    String resourceName = drawablePrefix + currentQuestion.getImage();
                    // Writes the resolved resource name to standard output, which on Android ends
                    // up in Logcat.
                    System.out.println("DebugLive icon 3 = " + resourceName);
                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                } else {
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources = getResources();
                    String resourceName = drawablePrefix + currentQuestion.getImage();
                    System.out.println("DebugLive icon 2 = " + resourceName);
                    signImage.setImageResource(resources.getIdentifier(resourceName, null, null));
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                }
                Log.e("question::", currentQuestion.getQuestion());
                Log.e("ans::", currentQuestion.getAnswer());
                Log.e("op1::", currentQuestion.getOption1());
                Log.e("op2::", currentQuestion.getOption2());
                Log.e("op3::", currentQuestion.getOption3());
                // Gujarati option 1 follows the same scoring rules as the other languages.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                return;
                            }
                            option1Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Gujarati option 2: a match scores and marks the centre tick. Otherwise option 3
                // is checked, then option 1.
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            option2Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Gujarati option 3: a match scores and marks the right tick. Otherwise option 1
                // is checked, then option 2.
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                option3Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            option3Layout.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option1Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                option2Layout.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Gujarati Next follows the same order as the other languages. The one difference
                // is the background it restores on the rows.
                buttonNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                startTimer();
                                countDownTimer.start();
                                // This branch resets rows to light_gray_background, while English
                                // and Hindi use white_bg_round. Changing the neutral look means
                                // changing it in each branch.
                                option1Layout.setBackgroundResource(R.drawable.light_gray_background);
                                option2Layout.setBackgroundResource(R.drawable.light_gray_background);
                                option3Layout.setBackgroundResource(R.drawable.light_gray_background);
                                imageLeft.setVisibility(View.INVISIBLE);
                                imageCenter.setVisibility(View.INVISIBLE);
                                imageRight.setVisibility(View.INVISIBLE);
                                answerSelected = 0;
                                questionIndex++;
                                // At index 29 Finish is shown and wired, and the method returns
                                // before the general display path.
                                if (questionIndex == 29) {
                                    buttonFinish.setVisibility(View.VISIBLE);
                                    buttonNext.setVisibility(View.INVISIBLE);
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources = getResources();
                                        signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    // Sends the current correctCount and the language to
                                    // ResultActivity, without checking whether the last question
                                    // was answered.
                                    buttonFinish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", language);
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                                // Shows the next Gujarati question, at indexes 1 to 28, with the
                                // usual image rule.
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    imageLeft.setVisibility(View.INVISIBLE);
                                    imageCenter.setVisibility(View.INVISIBLE);
                                    imageRight.setVisibility(View.INVISIBLE);
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage()
                                            , null, null));
                                }
                            }
                        }
                });
            }
        }

    }

    /**
     * Takes the Hindi bank from HindiQuestionBank as it is and does no copying or filtering here.
     */
    public void loadHindiQuestions() {
        hindiQuestions = HindiQuestionBank.getQuestions();
    }

    /**
     * Assigns a new, empty list, so the Gujarati seeding loop in onCreate runs zero times. The
     * exam then draws from whatever rows tblGujaratiQuestion already holds.
     */
    public void loadGujaratiQuestions() {
        gujaratiQuestions = new ArrayList<>();
    }

    /**
     * Builds and shows a modal confirmation dialog. Yes finishes the activity and No just closes
     * the dialog. The countdown is not paused while the dialog is open.
     */
    public void showExitDialog() {

        // The activity itself is the context, so the dialog is tied to this screen's window.
        dialogBuilder = new AlertDialog.Builder(RTOExamActivity.this);

        // With cancelable off, the back key and outside touches do not close the dialog, so one of
        // the two buttons has to be tapped.
        dialogBuilder.setMessage("Are you sure you want to leave this exam?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finish() asks for the activity to close, and the dialog is dismissed in
                        // the same click before the activity is destroyed.
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog only. The exam state and the running countdown carry
                        // on unchanged.
                        dialog.cancel();
                    }
                });
        // create() builds a new dialog from the builder each time, and show() puts it on screen.
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    //Start timer function
    public void startTimer() {
        // Stops the previous countdown before a new one replaces it. On the very first call
        // countDownTimer is still null, so cancel() throws NullPointerException, which the empty
        // catch absorbs.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
        }
        // count restarts at 1 for each question, so the first tick of every countdown shows one
        // step of progress.
        count = 1;
        // Reset on each call, so any other change to timeLimit lasts only until the next question
        // starts.
        timeLimit = 30;
        // 30 × 1000 = 30000 ms with a 1000 ms interval gives about one tick per second for 30
        // seconds. The timer is only built here, and the caller must call start().
        countDownTimer = new CountDownTimer(timeLimit * 1000, 1000) {

            // Runs about once a second. It advances the progress bar and writes the seconds
            // remaining.
            public void onTick(long millisUntilFinished) {
                // The count is passed before it is incremented. For example, the first tick shows
                // progress 1 of 30, and the tenth shows 10 of 30.
                updateProgress(count, timeLimit);
                count++;
                long mins = millisUntilFinished / 60000 % 60;
                long hours = millisUntilFinished / 3600000 % 24;
                // Whole seconds remaining, rounded down. For example, 29400 ms gives 29.
                long secs = millisUntilFinished / 1000;

                // The cast applies before the modulo. Since a countdown never exceeds 30000 ms,
                // secs is at most 30 and % 60 leaves it unchanged, so 29 displays as "29".
                String disHrs = String.valueOf((int) secs % 60);

                timerText.setText(disHrs);
                // Sets the max back to timeLimit on every tick, which overrides the 157 set in the
                // English branch from the first tick onward.
                progressBar.setMax(timeLimit);


            }

            // Runs when the 30 seconds run out without an option tap, because any tap cancels the
            // timer first. It shows the correct row but does not change correctCount or
            // answerSelected.
            public void onFinish() {
                updateProgress(count, timeLimit);
                // Highlight whichever option holds the correct answer
                if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    // The green here is a plain colour set with setBackgroundColor, not the
                    // green_backgound_round drawable used on a tap, so a timed-out row looks
                    // different from a tapped one.
                    option3Layout.setBackgroundColor(getResources().getColor(R.color.green));
                    imageRight.setVisibility(View.VISIBLE);
                } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    option1Layout.setBackgroundColor(getResources().getColor(R.color.green));
                    imageLeft.setVisibility(View.VISIBLE);
                } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    option2Layout.setBackgroundColor(getResources().getColor(R.color.green));
                    imageCenter.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * The parameters hide the fields of the same name, so the bar shows the values passed in. For
     * example, (10, 30) gives max 30, a full secondary bar and primary progress 10, one third
     * filled.
     */
    public void updateProgress(int count, int timeLimit) {
        progressBar.setMax(timeLimit);
        progressBar.setSecondaryProgress(timeLimit);
        progressBar.setProgress(count);
    }


    /**
     * The back key goes straight to the superclass handling, without the confirmation dialog that
     * the toolbar's up action shows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
