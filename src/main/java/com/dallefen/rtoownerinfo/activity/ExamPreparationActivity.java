/*
 * Shows driving-exam questions with their correct answers in English, Hindi or Gujarati, split
 * into a general tab and a road-sign tab. onCreate reads the "language" intent extra and loads
 * that language's in-memory bank where the class has one. If the matching SQLite table has no
 * rows, it seeds the table through DatabaseHelper; otherwise it shows the general tab at once.
 * Each show method queries the table with an image filter, builds Question objects and then one
 * string map per row, and hands a new SimpleAdapter to the shared ListView. The two button
 * listeners restyle the buttons and call the show method for the chosen tab, so the questions,
 * adapterData and adapter fields hold whatever was shown last. databaseHelper and questionList
 * must be assigned in onCreate before any show method runs.
 */
package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dallefen.rtoownerinfo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import common.BaseActivity;
import database.DatabaseHelper;
import model.HindiQuestionBank;
import model.Question;

/**
 * Exam-preparation screen. Shows driving-exam questions from one of three language tables, which
 * it seeds from its in-code question banks on first run. The general tab lists rows without an
 * image, and the sign tab lists rows that have one.
 */
public class ExamPreparationActivity extends BaseActivity {

    /**
     * Created once in onCreate with this activity as its context. Every show method and every
     * seeding loop goes through it for reads and inserts, so it must be assigned before any of
     * them runs; otherwise they fail with a NullPointerException on the first getReadableDatabase
     * call.
     */
    DatabaseHelper databaseHelper;

    /**
     * Row data in the shape SimpleAdapter expects: one map per list row, with String keys matching
     * the adapter's "from" names and String values that it binds to the matching views.
     * SimpleAdapter keeps and reads the list it was given, so adding or removing maps here changes
     * what it shows only after notifyDataSetChanged is called on that adapter. If this field is
     * pointed at a new list instead, the adapter keeps showing the old list, because it does not
     * follow the field.
     * One map per row, keyed by the names given to the current SimpleAdapter. It is replaced, not
     * cleared, on each show call.
     */
    List<HashMap<String,String>> adapterData;
    /**
     * Replaced by a new SimpleAdapter on every show call and passed straight to questionList, and
     * nothing here keeps the previous one. Each instance is bound to one row layout and one set of
     * map keys, so one adapter cannot serve both the general and the sign tab.
     */
    SimpleAdapter adapter;

    /**
     * Kept apart from allQuestions, and left unchanged by loadQuestions. A reload does not clear
     * or refill it, so whatever it held before the call is still there afterwards.
     * Rebuilt from scratch by every show method, so it only ever holds the rows of the tab
     * currently shown.
     */
    List<Question> questions;
    /**
     * English bank built by loadQuestions. q1 to q124 have an empty image name and q125 to q205
     * carry image01 to image81, 205 entries in all. onCreate reads it only in the English seeding
     * loop; the show methods never touch it and read tblEnglishQuestion instead.
     */
    List<Question> allQuestions;
    /**
     * Set by loadHindiQuestions and null until then. The Hindi seeding loop in onCreate calls
     * hindiQuestions.size(), so loadHindiQuestions has to run before that loop.
     */
    List<Question> hindiQuestions;
    /** No Gujarati bank is written, so this starts and stays empty. */
    List<Question> gujaratiQuestions = new ArrayList<>();

    /**
     * Looked up in onCreate, where generalButton is marked selected. Each listener swaps the
     * gradient and dark background drawables and the white and black text colours between the two
     * buttons, so the highlighted one names the tab whose rows are listed.
     */
    Button generalButton, signButton;
    /**
     * The one ListView shared by all six show methods. Each calls setAdapter with a fresh adapter,
     * which replaces the rows of whichever tab was shown before.
     */
    ListView questionList;


    // Builds the full question bank; sign questions carry the name of their image as the last argument.
    public void loadQuestions() {

        // A fresh list on each call, rather than adds onto the old one, means a second call to
        // loadQuestions does not double the bank. Each Question below takes the question, three
        // options, the answer (repeated word for word from one of the options) and an image name,
        // in that order. The add order is the order rows are inserted on first run, but the
        // English show methods shuffle before display.
        allQuestions = new ArrayList<>();

        // q1
        allQuestions.add(new Question("Near a pedestrian crossing, " +
                "when the pedestrians are waiting to cross the road, you should ",

                " Sound horn and proceed ",

                " Slow down, sound horn " +
                        "and pass ",

                " Stop the vehicle and wait till the " +
                        "pedestrians cross the road and " +
                        "then proceed ",

                " Stop the vehicle and wait till the " +
                        "pedestrians cross the road and " +
                        "then proceed ", ""));


        // q2
        allQuestions.add(new Question("When a vehicle is involved " +
                "in an accident causing injury to any person",

                "Take the vehicle to the nearest police " +
                        "station and report the accident",

                "Stop the vehicle and report to the police " +
                        "station",

                "Take all reasonable steps to secure medical " +
                        "attention to the injured and report to the " +
                        "nearest police station within 24 hour",

                "Take all reasonable steps to secure medical " +
                        "attention to the injured and report to the " +
                        "nearest police station within 24 hour",""));


        // q3
        allQuestions.add(new Question("You are approaching a narrow bridge, " +
                "another vehicle is about to enter the bridge from opposite side, you should",

                "Increase the speed and try to " +
                        "cross the bridge as fast as possible",

                "Put on the head light and pass " +
                        "the bridge",

                "Wait till the other vehicle crosses " +
                        "the bridge and then proceed",

                "Wait till the other vehicle crosses " +
                        "the bridge and then proceed",""));

        // q4
        allQuestions.add(new Question("On a road designated as one way",

                "Parking is prohibited",

                "Overtaking is prohibited",

                "Should not drive in " +
                        "reverse gear",

                "Should not drive in " +
                        "reverse gear",""));

        // q5
        allQuestions.add(new Question("You can overtake a vehicle in front",

                "From the right side of that vehicle",

                "Through the left side",

                "Through the left side, if the road " +
                        "is wide",

                "From the right side of that vehicle",""));

        // q6
        allQuestions.add(new Question("When a vehicle approaches an " +
                "unguarded railway level crossing, " +
                "before crossing it, the driver shall",

                "Stop the vehicle on the left side of the road, " +
                        "get down from the vehicle, go to the railway " +
                        "track, and ensure that no train or trolley " +
                        "is coming from either",

                "Sound horn and cross the track as " +
                        "fast as possible",

                "Wait till the train passes",

                "Stop the vehicle on the left side of the road, " +
                        "get down from the vehicle, go to the railway " +
                        "track, and ensure that no train or trolley " +
                        "is coming from either",""));


        // q7
        allQuestions.add(new Question("Validity of learner's licence",

                "Till the driving licence " +
                        "is issued",

                "6 months from the date of " +
                        "issue",

                "30 days",

                "6 months from the date of " +
                        "issue",""));


        // q8
        allQuestions.add(new Question("In a road without footpath, " +
                "the pedestrians",

                "Should walk on the left side " +
                        "of the road",

                "Should walk on the right side " +
                        "of the road",

                "May walk on either side of the " +
                        "road",

                "Should walk on the right side " +
                        "of the road",""));


        // q9
        allQuestions.add(new Question("Free passage should be given " +
                "to the following types of vehicles",

                "Small vehicles",

                "Ambulance and fire service vehicle",

                "Express, Super Express buses",

                "Ambulance and fire service vehicle",""));

        // q10
        allQuestions.add(new Question("When a vehicle is parked on " +
                "the road side during night",

                "The vehicle should be locked",

                "The person having licence to " +
                        "drive such a vehicle should be in",

                "The parking light shall remain lit",

                "The parking light shall remain lit",""));

        // q11
        allQuestions.add(new Question("Fog lamps are used",

                "During night",

                "When there is fog",

                "When the opposite vehicle is not " +
                        "using dim light",

                "When there is fog",""));

        // q12
        allQuestions.add(new Question("Zebra lines are meant for",

                "Stopping vehicle",

                "Pedestrians crossing",

                "For giving preference " +
                        "to vehicle",

                "Pedestrians crossing",""));

        // q13
        allQuestions.add(new Question("When an ambulance is approaching...",

                "Allow passage if there is no " +
                        "vehicles from front side",

                "No preference need be given",

                "The driver shall allow free " +
                        "passage by drawing to the left " +
                        "side of the road",

                "The driver shall allow free " +
                        "passage by drawing to the left " +
                        "side of the road",""));

        // q14
        allQuestions.add(new Question("Red traffic light indicates",

                "Vehicle can proceed with caution",

                "Stop the vehicle",

                "Slow down",

                "Stop the vehicle",""));

        // q15
        allQuestions.add(new Question("Where the “Slippery road sign” " +
                "is seen on the road, the driver shall",

                "Reduce speed by changing " +
                        "to lower gear",

                "Apply brake",

                "Proceed in the same speed",

                "Reduce speed by changing " +
                        "to lower gear",""));

        // q16
        allQuestions.add(new Question("Overtaking is prohibited " +
                "in following circumstances",

                "When it is likely to cause " +
                        "inconvenience or danger to other traffic",

                "When the vehicle in front is " +
                        "reducing speed",

                "During Night",

                "When it is likely to cause " +
                        "inconvenience or danger to other traffic",""));


        // q17
        allQuestions.add(new Question("What is the Validity of Pollution " +
                "Under Control Certificate?",

                "6 Months",

                "1 Year",

                "2 Years",

                "6 Months",""));

        // q18
        allQuestions.add(new Question("Overtaking when approaching a turn",

                "Is permissible",

                "Not permissible",

                "Is permissible with care",

                "Not permissible",""));

        // q19
        allQuestions.add(new Question("Drunken driving is",

                "Allowed in private " +
                        "vehicles",

                "Allowed during night " +
                        "time",

                "Prohibited in all vehicles",

                "Prohibited in all vehicles",""));

        // q20
        allQuestions.add(new Question("Rear view mirror is used",

                "For seeing face",

                "For watching the traffic " +
                        "approaching from behind",

                "For seeking the back seat " +
                        "passenger",

                "For watching the traffic " +
                        "approaching from behind",""));


        // q21
        allQuestions.add(new Question("Boarding in or alighting from a " +
                "vehicle while in motion",

                "Permitted in bus",

                "Permitted in auto-rickshaw",

                "Prohibited in all vehicles",

                "Prohibited in all vehicles",""));

        // q22
        allQuestions.add(new Question("When fuel is filled in a vehicle",

                "Shall not check air " +
                        "pressure",

                "Shall not smoke",

                "Shall not use any light " +
                        "of the vehicle",

                "Shall not smoke",""));

        // q23
        allQuestions.add(new Question("Overtaking is prohibited",

                "When the road ahead is not " +
                        "clearly visible",

                "In the night",

                "When the road center is " +
                        "marked with white broken " +
                        "lines",

                "When the road ahead is not " +
                        "clearly visible",""));

        // q24
        allQuestions.add(new Question("While you are driving with the " +
                "head light in high beam during " +
                "night, a vehicle approaches " +
                "from opposite direction, you",

                "Proceed keeping to " +
                        "the left",

                "Put the head light in dim " +
                        "and bright alternatively, " +
                        "several times",

                "Dim the head light till " +
                        "the vehicle passed",

                "Dim the head light till the vehicle passed",""));

        // q25
        allQuestions.add(new Question("Unnecessary & repeated use of " +
                "horn is prohibited under the law",

                "Yes",

                "No",

                "There is no law",

                "Yes",""));

        // q26
        allQuestions.add(new Question("Documents of Non Transport vehicles" +
                " to be kept in the vehicle -",

                "Registration Certificate, " +
                        "PUC, Insurance Certificate " +
                        "& Driving Licnece",

                "Registration Certificate, " +
                        "Insurance Certificate, Tax " +
                        "Token, Driving Licence",

                "Registration Certificate " +
                        "Permit, Trip Sheet",

                "Registration Certificate, " +
                        "PUC, Insurance Certificate " +
                        "& Driving Licnece",""));


        // q27
        allQuestions.add(new Question("You can talk on mobile while " +
                "driving any vehicle",

                "Yes",

                "No",

                "You can talk after slowing " +
                        "down your vehicle",

                "No",""));

        // q28
        allQuestions.add(new Question("How does Headrest of the " +
                "seat help?",

                "You can relax while " +
                        "driving",

                "Protects you from neck " +
                        "injury in case of accident",

                "Seat looks beautiful " +
                        "with headrest",

                "Protects you from neck " +
                        "injury in case of accident",""));

        // q29
        allQuestions.add(new Question("Minimum age for getting a licence " +
                "to drive motor cycle without gear is",

                "18 years",

                "21 years",

                "16 years",

                "16 years",""));

        // q30
        allQuestions.add(new Question("While turning to the left, " +
                "the driver of a two wheeler shall",

                "Extend his left hand " +
                        "towards left",

                "Not show hand signal",

                "Show left turn signal with his right " +
                        "hand or signal by indicator",

                "Show left turn signal with his right " +
                        "hand or signal by indicator",""));


        // q31
        allQuestions.add(new Question("Signal to take U- turn is",

                "Left turn signal",

                "Right turn signal",

                "Slow down signal",

                "Right turn signal",""));

        // q32
        allQuestions.add(new Question("The driver of a vehicle shall not " +
                "take U-turn",

                "In a road where U turn " +
                        "is prohibited",

                "In a busy road",

                "When there are vehicles " +
                        "passing through the left",

                "In a road where U turn " +
                        "is prohibited",""));

        // q33
        allQuestions.add(new Question("Using unregistered vehicle " +
                "in public place is",

                "Illegal",

                "Legal",

                "Legal if there is urgency",

                "Illegal",""));

        // q34
        allQuestions.add(new Question("Vehicles proceeding from " +
                "opposite direction should be allowed " +
                "to pass through",

                "Your right side",

                "Your left side",

                "The convenient side",

                "Your right side",""));

        // q35
        allQuestions.add(new Question("Driver of a vehicle may overtake",

                "While driving down " +
                        "hill",

                "If the is road not " +
                        "sufficiently wide",

                "When the driver of the " +
                        "vehicle ahead shows " +
                        "the signal to overtake",

                "When the driver of the " +
                        "vehicle ahead shows " +
                        "the signal to overtake",""));

        // q36
        allQuestions.add(new Question("When the yellow light at an " +
                "intersection appear on the signal " +
                "light, the driver of a " +
                "approaching vehicle should",

                "Ensure safety and " +
                        "drive away",

                "Slow down to stop",

                "Sound horn and " +
                        "proceed",

                "Slow down to stop",""));

        // q37
        allQuestions.add(new Question("Driver of a motor vehicle shall " +
                "drive through",

                "The right side of the road",

                "The left side of the road",

                "The of center the road",

                "The left side of the road",""));

        // q38
        allQuestions.add(new Question("When your vehicle is being " +
                "overtaken, you should",

                "Stop your vehicle and " +
                        "let the vehicle to " +
                        "overtake",

                "Reduce the speed of " +
                        "your vehicle",

                "Not obstruct the other " +
                        "vehicle from overtaking",

                "Reduce the speed of " +
                        "your vehicle",""));

        // q39
        allQuestions.add(new Question("The place where parking is " +
                "prohibited",

                "In front of a parked " +
                        "vehicle",

                "On one-way road",

                "On foot-path",

                "On foot-path",""));

        // q40
        allQuestions.add(new Question("The hand brake is to be used",

                "To reduce the speed",

                "To apply sudden brake",

                "To park a vehicle",

                "To park a vehicle",""));

        // q41
        allQuestions.add(new Question("More than two persons on a " +
                "two wheeler is",

                "Allowed in unavoidable " +
                        "circumstances",

                "Violation of law",

                "Allowed when the " +
                        "traffic is less",

                "Violation of law",""));

        // q42
        allQuestions.add(new Question("You want to overtake a vehicle " +
                "near a hospital. You...",

                "Will the blow horn " +
                        "continuously",

                "Will not blow horn",

                "Blow the horn only " +
                        "intermittently",

                "Will not blow horn",""));

        // q43
        allQuestions.add(new Question("Is it compulsory to have " +
                "vehicle insurance?",

                "Yes",

                "No",

                "Not compulsory if you " +
                        "are insured with life " +
                        "insurance",

                "Yes",""));

        // q44
        allQuestions.add(new Question("Overtaking is prohibited in the " +
                "following case",

                "State highway",

                "Panchayat roads",

                "Narrow bridge",

                "Narrow bridge",""));

        // q45
        allQuestions.add(new Question("If a person in charge of an " +
                "animal (apprehending that the " +
                "animal may become unmanageable) " +
                "request to stop a vehicle",

                "The driver shall stop the " +
                        "vehicle",

                "The driver shall proceed, " +
                        "blowing the horns",

                "The driver shall reduce " +
                        "the speed",

                "The driver shall stop the " +
                        "vehicle",""));

        // q46
        allQuestions.add(new Question("Parking is prohibited in the " +
                "following case",

                "Road side",

                "Where parking is " +
                        "permitted",

                "Near traffic light",

                "Near traffic light",""));

        // q47
        allQuestions.add(new Question("Over speeding",

                "Is offence an leading " +
                        "to suspension or " +
                        "cancellation of " +
                        "driving licence",

                "Is offence an leading " +
                        "to punishment by fine " +
                        "only",

                "May both",

                "May both",""));

        // q48
        allQuestions.add(new Question("When school buses is stopped " +
                "for picking up or " +
                "dropping down students",

                "Blow horn and " +
                        "proceed",

                "Proceed slowly and " +
                        "cautiously since there " +
                        "is chance of students " +
                        "suddenly crossing the " +
                        "road",

                "No special care is " +
                        "required",

                "Proceed slowly and " +
                        "cautiously since there " +
                        "is chance of students " +
                        "suddenly crossing the " +
                        "road",""));

        // q49
        allQuestions.add(new Question("Where a blind person crosses " +
                "the road holding White Cane",

                "The driver of a vehicle shall " +
                        "consider the white cane" +
                        " as a traffic sign to stop the " +
                        "vehicle",

                "Blow the horn and " +
                        "proceed",

                "Slow down and proceed" +
                        " with caution",

                "The driver of a vehicle shall " +
                        "consider the white cane " +
                        "as a traffic sign to stop the " +
                        "vehicle",""));

        // q50
        allQuestions.add(new Question("When a motor vehicle is " +
                "involved in an accident, the driver",

                "Shall report to the " +
                        "nearest police station " +
                        "within 24 hours",

                "Shall report to the " +
                        "nearest police station " +
                        "within 12 hours",

                "Shall report to the " +
                        "nearest police station " +
                        "within 48 hours",

                "Shall report to the " +
                        "nearest police station " +
                        "within 24 hours",""));

        // q51
        allQuestions.add(new Question("When any property of a third " +
                "party is damaged due to an accident",

                "The driver shall report" +
                        " to the nearest police" +
                        " station within 24 hours",

                "The driver shall report" +
                        " to the nearest police" +
                        " station within 7 days",

                "Need not report to any" +
                        " police station",

                "The driver shall report to the nearest" +
                        " police station within 24 hours",""));

        // q52
        allQuestions.add(new Question("When the vehicle behind has " +
                "begun to overtake our vehicle",

                "We shall not overtake" +
                        " another vehicle",

                "We can overtake another " +
                        "vehicle",

                "We can overtake another " +
                        "vehicle blowing horn",

                "We shall not overtake " +
                        "another vehicle",""));

        // q53
        allQuestions.add(new Question("The driver of the vehicle in " +
                "front has not given signal for " +
                "allowing overtaking",

                "We can overtake",

                "We shall not overtake",

                "We can overtake blowing " +
                        "horn",

                "We shall not overtake",""));

        // q54
        allQuestions.add(new Question("Parking is prohibited in the " +
                "following place",

                "Entrance of hospital",

                "Left of side the road",

                "Market area",

                "Entrance of hospital",""));

        // q55
        allQuestions.add(new Question("Parking is prohibited in the " +
                "following place",

                "Blocking a fire hydrant",

                "Near a public well",

                "Left side of the road",

                "Blocking a fire hydrant",""));

        // q56
        allQuestions.add(new Question("To carry pillion rider on a " +
                "motor cycle",

                "The vehicle should " +
                        "have foot rest, hand " +
                        "grip and guard sari",

                "The vehicle should " +
                        "have side car",

                "The vehicle should " +
                        "have rear view mirror",

                "The vehicle should " +
                        "have foot rest, hand " +
                        "grip and guard sari",""));

        // q57
        allQuestions.add(new Question("While driving at night city on " +
                "roads ,keep your head-light on a",

                "Low Beam",

                "High Beam",

                "Switch off all Lights",

                "Low Beam",""));

        // q58
        allQuestions.add(new Question("Abandoning vehicle in a public" +
                " place causing in convenience to others " +
                "or passengers",

                "The driving licence " +
                        "is liable be " +
                        "to suspended/can " +
                        "celled",

                "Only fine is " +
                        "attracted",

                "May both",

                "May both",""));

        // q59
        allQuestions.add(new Question("Before the turn, driver should",

                "Slow down the " +
                        "vehicle",

                "Not Slow down the " +
                        "vehicle",

                "Drive Fast",

                "Slow down the " +
                        "vehicle",""));

        // q60
        allQuestions.add(new Question("Road on which driving in reverse " +
                "gear is prohibited",

                "One-way road",

                "Market Area",

                "State Highway",

                "One-way road",""));

        // q61
        allQuestions.add(new Question("The driver of a Auto Rickshaw " +
                "refusing the offer for journey for " +
                "the reason that the distance is short",

                "Can attract " +
                        "suspension/" +
                        "cancellation of " +
                        "driving licence",

                "Only fine is " +
                        "attracted",

                "May both",

                "May both",""));

        // q62
        allQuestions.add(new Question("When you reach an intersection " +
                "where there is no signal light or " +
                "police man, you will",

                "Give way to all traffic " +
                        "approaching the intersection " +
                        "from other roads",

                "Give proper signal, " +
                        "sound the horn and " +
                        "proceed",

                "Give way to the traffic " +
                        "approaching the " +
                        "intersection from your " +
                        "right side and " +
                        "proceed",

                "Give way to the traffic " +
                        "approaching the " +
                        "intersection from your " +
                        "right side and " +
                        "proceed",""));

        // q63
        allQuestions.add(new Question("While you are approaching an " +
                "intersection where the yellow signal " +
                "light is blinking, you should",

                "As there is no " +
                        "restriction, proceed " +
                        "at the same speed",

                "Stop the vehicle and " +
                        "wait for the green light " +
                        "to appear",

                "Slow down the " +
                        "vehicle and proceed " +
                        "only after ensuring " +
                        "that it is safe to move",

                "Slow down the " +
                        "vehicle and proceed " +
                        "only after ensuring " +
                        "that it is safe to move",""));


        // q64
        allQuestions.add(new Question("While you are driving on gradient " +
                "roads you should",

                "Give precedence to the " +
                        "vehicles coming down " +
                        "hill",

                "Give precedence to the " +
                        "vehicles going uphill",

                "Give precedence to the " +
                        "vehicles carrying heavy " +
                        "load",

                "Give precedence to the " +
                        "vehicles going uphill",""));

        // q65
        allQuestions.add(new Question("While a vehicle entering a main " +
                "road from a branch road, the driver " +
                "shall give preference",

                "To the vehicles " +
                        "coming from the " +
                        "left",

                "To the vehicles " +
                        "coming from the " +
                        "right",

                "To all vehicles " +
                        "proceeding along " +
                        "the main road",

                "To the vehicles " +
                        "coming from the " +
                        "right",""));

        // q66
        allQuestions.add(new Question("You can overtake a vehicle through " +
                "the left side, if",

                "The of driver " +
                        "that vehicle " +
                        "indicates his " +
                        "intention to turn " +
                        "right and " +
                        "proceeds to the " +
                        "of center the " +
                        "road",

                "There is sufficient " +
                        "space on the " +
                        "left side",

                "The vehicle moves " +
                        "slowly",

                "The of driver " +
                        "that vehicle " +
                        "indicates his " +
                        "intention to turn " +
                        "right and " +
                        "proceeds to the " +
                        "of center the " +
                        "road",""));

        // q67
        allQuestions.add(new Question("You hold a learner's licence for " +
                "cycle motor ...",

                "You will drive when " +
                        "the traffic is less",

                "You will drive the " +
                        "vehicle only when an " +
                        "instructor holding " +
                        "driving licence to " +
                        "drive motor cycle",

                "You will carry any other " +
                        "person on the motor " +
                        "cycle",

                "You will drive the " +
                        "vehicle only when an " +
                        "instructor holding " +
                        "driving licence to " +
                        "drive motor cycle",""));

        // q68
        allQuestions.add(new Question("The of number passengers " +
                "permitted be to taken in vehicle is " +
                "recorded in the",

                "Registration " +
                        "certificate",

                "Tax Token",

                "Fitness",

                "Registration " +
                        "certificate",""));

        // q69
        allQuestions.add(new Question("Type of horn permitted",

                "Air-horn",

                "Multi-toned horn",

                "Electric horn",

                "Electric horn",""));

        // q70
        allQuestions.add(new Question("Blinking yellow traffic light " +
                "means",

                "Stop the vehicle " +
                        "till green light glows",

                "Stop the vehicle " +
                        "and proceed if " +
                        "safe",

                "Reduce speed and " +
                        "proceed safely",

                "Reduce speed and " +
                        "proceed safely",""));


        // q71
        allQuestions.add(new Question("Maximum permissible speed " +
                "of a motor cycle",

                "No limit",

                "50 km/hr",

                "60 km/hr",

                "50 km/hr",""));

        // q72
        allQuestions.add(new Question("The only vehicle which is " +
                "permitted to be driven at a speed " +
                "exceeding 65 km/hr",

                "Motor cycle",

                "Motor car",

                "Stage carriage",

                "Motor car",""));

        // q73
        allQuestions.add(new Question("Maximum speed allowed for motor" +
                " cars",

                "No limit",

                "70 km/hr",

                "50 km/hr",

                "No limit",""));

        // q74
        allQuestions.add(new Question("Motor cycle can be driven at " +
                "the speed of 50 km/hr",

                "During night",

                "During day time",

                "Any time",

                "Any time",""));

        // q75
        allQuestions.add(new Question("Accordingly to law, a person " +
                "driving a motor cycle shall",

                "Wear jerkins",

                "Wear helmet",

                "Wear shoes",

                "Wear helmet",""));

        // q76
        allQuestions.add(new Question("Accordingly to law, a person " +
                "driving a motor car shall",

                "Wear sunglasses",

                "Wear seat belt",

                "Wear cap",

                "Wear seat belt",""));

        // q77
        allQuestions.add(new Question("Minimum age required to procure " +
                "a driving licence for LMV",

                "16 years",

                "18 Years",

                "20 Years",

                "18 Years",""));

        // q78
        allQuestions.add(new Question("Minimum age required to procure " +
                "a commercial driving licence",

                "18 years",

                "21 Years",

                "20 Years",

                "20 Years",""));

        // q79
        allQuestions.add(new Question("While parking the vehicle",

                "Vehicle should be " +
                        "engaged in gear",

                "Parking brake should " +
                        "be applied",

                "Only hazard (parking) " +
                        "light should be applied",

                "Parking brake should " +
                        "be applied",""));

        // q80
        allQuestions.add(new Question("Validity of vehicle insurance is",

                "6 months",

                "1 Year",

                "2 years",

                "1 Year",""));


        // q81
        allQuestions.add(new Question("The colour scheme of number plate " +
                "for private vehicle is",

                "Black background with " +
                        "yellow letter",

                "Yellow background with " +
                        "Black letter",

                "White background with " +
                        "Black letter",

                "White background with " +
                        "Black letter",""));

        // q82
        allQuestions.add(new Question("Which traffic light lit should " +
                "after Green at Junction",

                "Red",

                "Blue",

                "Yellow",

                "Yellow",""));

        // q83
        allQuestions.add(new Question("Where it is not safe to " +
                "reverse your you car, should",

                "Go ahead to find" +
                        " suitable place to" +
                        " reverse the car",

                "Use all rear view " +
                        "mirrors properly",

                "Turn on the reverse " +
                        "horn and reverse",

                "Go ahead to find " +
                        "suitable place to " +
                        "reverse the car",""));

        // q84
        allQuestions.add(new Question("How driver can prevent fatigue " +
                "while driving?",

                "By drinking alcohol",

                "By resting during the journey" +
                        " at every two hours",

                "By listening to the music",

                "By resting during the journey" +
                        " at every two hours",""));

        // q85
        allQuestions.add(new Question("How does the stopping distance of" +
                " a vehicle get affected while " +
                "applying brake during rain?",

                "Stopping distance increases",

                "Stopping distance decreases",

                "Does not affect",

                "Stopping distance increases",""));

        // q86
        allQuestions.add(new Question("In case an of accident, to seek a " +
                "medical help, you should dial",

                "108 or 102",

                "101",

                "Any of these",

                "108 or 102",""));


        // q87
        allQuestions.add(new Question("In case an of accident where driver " +
                "was not holding a driving licence",

                "Insurance company shall " +
                        "compensate fully",

                "Insurance company shall " +
                        "not compensate",

                "Insurance company shall " +
                        "compensate partly",

                "Insurance company shall " +
                        "not compensate",""));

        // q88
        allQuestions.add(new Question("Minor driving a car " +
                "and meets with an accident",

                "Since, he is a minor; " +
                        "he can not be punished",

                "Parents or guardian of " +
                        "a minor may also " +
                        "be held responsible",

                "Offence as per the law " +
                        "to be registered " +
                        "and penalties to be " +
                        "applied",

                "Offence as per the law " +
                        "to be registered " +
                        "and penalties to be " +
                        "applied",""));

        // q89
        allQuestions.add(new Question("What is the colour scheme for " +
                "the number plate of a commercial " +
                "vehicle?",

                "Yellow base and black letters",

                "Black base and yellow letters",

                "White base and black letters",

                "Yellow base and black letters",""));

        // q90
        allQuestions.add(new Question("An area guarded with a ribbon in " +
                "red & white colour indicates",

                "Road repairing work is going on",

                "Accident prone zone",

                "Check post ahead",

                "Road repairing work is going on",""));

        // q91
        allQuestions.add(new Question("The compulsory safety device in " +
                "a car to protect passengers in case " +
                "of accident is",

                "Seat belt",

                "Brake pedal",

                "Air bag",

                "Seat belt",""));

        // q92
        allQuestions.add(new Question("A driving license issued by R.T.O. " +
                "is valid",

                "Through out the " +
                        "country",

                "In that particular " +
                        "state only",

                "In that particular " +
                        "district only",

                "Through out the " +
                        "country",""));

        // q93
        allQuestions.add(new Question("While parking your vehicle at night" +
                " you should",

                "Apply parking brake",

                "Turn parking lights on",

                "Apply both",

                "Apply both",""));

        // q94
        allQuestions.add(new Question("While driving down hill, you should",

                "Keep the clutch pressed and " +
                        "roll the vehicle",

                "Switch off the engine and " +
                        "roll the vehicle to save fuel",

                "Avoid both",

                "Avoid both",""));

        // q95
        allQuestions.add(new Question("Wearing helmet by a woman while " +
                "driving two wheeler is",

                "Compulsory by law",

                "Not compulsory by law",

                "It is up to their choice to wear",

                "Compulsory by law",""));

        // q96
        allQuestions.add(new Question("Using a mobile phone while " +
                "driving...",

                "Increases the chances of accident",

                "Saves time and effort for a task",

                "Permissible in case an of emergency" +
                        "",

                "Increases the chances of accident",""));

        // q97
        allQuestions.add(new Question("The colour of Stop-Line used on " +
                "road is",

                "Yellow",

                "White",

                "Yellow and Black",

                "White",""));

        // q98
        allQuestions.add(new Question("While moving to the left lane to " +
                "stop, you should",

                "Lit left side indicator",

                "Lit Right side indicator",

                "Lit Parking light",

                "Lit left side indicator",""));

        // q99
        allQuestions.add(new Question("You can apply for a permenanent " +
                "driving licence after",

                "30 days from the of " +
                        "date issue of " +
                        "learner's licence",

                "60 days from the of " +
                        "date issue of " +
                        "learner's licence",

                "180 days from the " +
                        "of date issue of " +
                        "learner's licence",

                "30 days from the of " +
                        "date issue of " +
                        "learner's licence",""));

        // q100
        allQuestions.add(new Question("Why tyre rotation is advisable in " +
                "a vehicle?",

                "It maintains wheel balancing",

                "It maintains wheel alignment",

                "It avoids abnormal wear " +
                        "on the tyre",

                "It avoids abnormal wear " +
                        "on the tyre",""));

        // q101
        allQuestions.add(new Question("While changing lanes, you " +
                "should",

                "Blow horn and " +
                        "change lane",

                "Use indicator and " +
                        "change lane",

                "No need to use " +
                        "indicator, just look " +
                        "in the mirror and " +
                        "change lane",

                "Use indicator and " +
                        "change lane",""));

        // q102
        allQuestions.add(new Question("While driving, what will you " +
                "keep in mind?",

                "The weather & " +
                        "Road conditions",

                "The traffic around " +
                        "you",

                "Both",

                "Both",""));

        // q103
        allQuestions.add(new Question("While driving behind a longer " +
                "vehicle, you should",

                "Maintain shorter distance " +
                        "from it",

                "Can drive very close it to " +
                        "as it is not going to stop",

                "Maintain a very long distance " +
                        "to have a better view of " +
                        "the traffic ahead of it",

                "Maintain a very long distance " +
                        "to have a better view of the " +
                        "traffic ahead of it",""));


        // q104
        allQuestions.add(new Question("You have fitted LPG / CNG " +
                "fitment in your car from an approved " +
                "fitment centre. Is it compulsory to get " +
                "it registered at RTO?",

                "Yes",

                "No",

                "No need as it is done at approved " +
                        "centre",

                "Yes",""));

        // q105
        allQuestions.add(new Question("Driving a vehicle without " +
                "the brake light is",

                "Valid for two wheeler",

                "An offence",

                "Valid for trucks only",

                "An offence",""));

        // q106
        allQuestions.add(new Question("A 10 year old child sitting in the" +
                " front of seat the car should buckle the " +
                "seat belt?",

                "Not necessary for children",

                "It is Compulsory",

                "Valid only on rear seats",

                "It is Compulsory",""));

        // q107
        allQuestions.add(new Question("When child lock is applied in car",

                "Door can be opened " +
                        "from inside only",

                "Door can be opened " +
                        "from outside only",

                "Door can be opened " +
                        "from both sides",

                "Door can be opened " +
                        "from outside only",""));


        // q108
        allQuestions.add(new Question("Driving a vehicle without the " +
                "Silencer is",

                "An offence",

                "not an offence",

                "Valid for a change " +
                        "of sound",

                "An offence",""));

        // q109
        allQuestions.add(new Question("The colour of reverse light is",

                "Red",

                "White",

                "Orange",

                "White",""));

        // q110
        allQuestions.add(new Question("It is compulsory for a driver to " +
                "wear uniform while driving",

                "Private Vehicle",

                "All Commercial Vehicle",

                "All Vehicles",

                "All Commercial Vehicle",""));

        // q111
        allQuestions.add(new Question("While driving, the driver should keep",

                "Original driving licence",

                "Colour Xerox copy of " +
                        "driving licence",

                "Certified copy of " +
                        "driving licence",

                "Original driving licence",""));

        // q112
        allQuestions.add(new Question("How long driver can drive the " +
                "vehicle after the expiry of his driving " +
                "licence?",

                "30 days",

                "Not a single day",

                "60 days",

                "30 days",""));

        // q113
        allQuestions.add(new Question("In case an of accident, someone is" +
                " suffering from skin burn. You should...",

                "Douse the burns thoroughly" +
                        " with cold water and take the" +
                        " victim under a shelter and call ambulance",

                "Burst blisters",

                "Remove his cloths stuck to " +
                        "the burns",

                "Douse the burns thoroughly " +
                        "with cold water and take the " +
                        "victim under a shelter and call " +
                        "ambulance",""));

        // q114
        allQuestions.add(new Question("In case an of accident, which " +
                "knowledge can be helpful to " +
                "you to save human life?",

                "Vehicle maintenance",

                "First-Aid",

                "Legal",

                "First-Aid",""));

        // q115
        allQuestions.add(new Question("In case an of accident, someone is" +
                " suffering from a serious back injury, you should",

                "Lift the victim and take" +
                        " to a safe place",

                "Not move the victim and try" +
                        " to warn other traffic about " +
                        "the accident",

                "Raise his legs to check the injury",

                "Not move the victim and try to warn " +
                        "other traffic about the accident",""));

        // q116
        allQuestions.add(new Question("In case an of accident, if the victim" +
                " is bleeding under the helmet, you should",

                "Not to try remove the helmet" +
                        " but call ambulance",

                "Remove the helmet to " +
                        "check the injury",

                "Remove the helmet and " +
                        "call ambulance",

                "Not to try remove the helmet but call " +
                        "ambulance",""));

        // q117
        allQuestions.add(new Question("ABC in first aid means",

                "Attentive, Breath, Contact",

                "Airway, Breathing, Circulation",

                "Accelerator, Brake, Clutch",

                "Airway, Breathing, Circulation",""));

        // q118
        allQuestions.add(new Question("To be helpful to an unconscious " +
                "person in case of an accident, you should",

                "Loosen his clothes",

                "Not let people stand nearby," +
                        " ensure free supply of air and" +
                        " in winter season wrap blanket " +
                        "around the body",

                "Do both",

                "Do both",""));


        // q119
        allQuestions.add(new Question("The average pulse of rate an " +
                "adult is",

                "50 per minute",

                "70 per minute",

                "100 per minute",

                "70 per minute",""));

        // q120
        allQuestions.add(new Question("When should you use mobile " +
                "phone?",

                "When the vehicle is" +
                        " running at " +
                        "very slow speed",

                "When the vehicle is" +
                        " running at " +
                        "medium speed" +
                        " on express " +
                        "highway",

                "When the vehicle " +
                        "is parked a " +
                        "side",

                "When the vehicle " +
                        "is parked a " +
                        "side",""));

        // q121
        allQuestions.add(new Question("Drinking alcohol and driving " +
                "invites",

                "Wrong judgement by driver",

                "Reduced vision of a driver",

                "Both",

                "Both",""));

        // q122
        allQuestions.add(new Question("You can save fuel by...",

                "Proper tuning of the vehicle",

                "Proper cleaning of the vehicle",

                "Making excessive use of " +
                        "Clutch while driving",

                "Proper tuning of the vehicle",""));

        // q123
        allQuestions.add(new Question("Incorrect gear shifting may " +
                "lead to",

                "Damage on gear box",

                "Higher fuel consumption",

                "Both",

                "Both",""));


        // q124
        allQuestions.add(new Question("The temperature gauge in the" +
                " dash board of a car indicates " +
                "the temperature of",

                "The weather Outside the car",

                "Inside the car",

                "The engine",

                "The engine",""));

        // q125
        allQuestions.add(new Question("The following sign represents",

                "Stop",

                "No Parking",

                "Hospital ahead",

                "Stop","image01"));

        // q126
        allQuestions.add(new Question("The following sign represents",

                "Keep left",

                "There is no road to the " +
                        "left",

                "Compulsory keep left",

                "Keep left","image02"));

        // q127
        allQuestions.add(new Question("The following sign represents",

                "Give way",

                "Hospital ahead",

                "Traffic island ahead",

                "Give way","image03"));

        // q128
        allQuestions.add(new Question("The following sign represents",

                "No entry",

                "One way",

                "Speed limit ends",

                "No entry","image04"));

        // q129
        allQuestions.add(new Question("The following sign represents",

                "Right turn prohibited",

                "Sharp curve to the " +
                        "right",

                "U-turn prohibited",

                "Sharp curve to the " +
                        "right","image05"));

        // q130
        allQuestions.add(new Question("The following sign represents",

                "Pedestrian crossing",

                "Pedestrians may enter",

                "Pedestrians prohibited",

                "Pedestrian crossing","image06"));

        // q131
        allQuestions.add(new Question("The following sign represents",

                "Keep right side",

                "Parking on the right " +
                        "allowed",

                "Compulsory turn to " +
                        "right",

                "Parking on the right " +
                        "allowed","image07"));

        // q132
        allQuestions.add(new Question("The following sign represents",

                "U-turn prohibited",

                "Right turn prohibited",

                "Overtaking through left " +
                        "prohibited",

                "U-turn prohibited","image08"));

        // q133
        allQuestions.add(new Question("The following sign represents",

                "Horn prohibited",

                "Compulsory sound horn",

                "May sound horn",

                "Horn prohibited","image09"));

        // q134
        allQuestions.add(new Question("The following sign represents",

                "Roads on both sides in from",

                "Narrow bridge ahead",

                "Narrow road ahead",

                "Narrow bridge ahead","image10"));

        // q135
        allQuestions.add(new Question("The following sign represents",

                "Road closed",

                "No parking",

                "End speed of " +
                        "restriction",

                "End speed of " +
                        "restriction","image11"));

        // q136
        allQuestions.add(new Question("The following sign represents",

                "Narrow road ahead",

                "Narrow bridge ahead",

                "Roads on both sides " +
                        "ahead",

                "Narrow road ahead","image12"));

        // q137
        allQuestions.add(new Question("The following sign represents",

                "Railway station",

                "Level crossing",

                "Level crossing " +
                        "Guarded",

                "Level crossing " +
                        "Guarded","image13"));

        // q138
        allQuestions.add(new Question("The following sign represents",

                "Entry through right side " +
                        "prohibited",

                "Entry through left " +
                        "prohibited",

                "Overtaking prohibited",

                "Overtaking prohibited","image14"));

        // q139
        allQuestions.add(new Question("The following sign represents",

                "Cross road ahead",

                "No entry",

                "Hospital",

                "Cross road ahead","image15"));

        // q140
        allQuestions.add(new Question("The following sign represents",

                "May turn to left",

                "Compulsory go ahead or " +
                        "turn left",

                "Side road left",

                "Compulsory go ahead or " +
                        "turn left","image16"));

        // q141
        allQuestions.add(new Question("The following sign represents",

                "Sound horn compulsory",

                "Sound horn continuously",

                "Horn prohibited",

                "Sound horn compulsory","image17"));

        // q142
        allQuestions.add(new Question("The following sign represents",

                "Road to the right in " +
                        "front",

                "Compulsory turn right",

                "Turn to right prohibited",

                "Road to the right in " +
                        "front","image18"));

        // q143
        allQuestions.add(new Question("The following sign represents",

                "End of restriction",

                "No Stopping or Parking",

                "No parking",

                "No Stopping or Parking","image19"));

        // q144
        allQuestions.add(new Question("The following sign represents",

                "Compulsory ahead only",

                "One-way",

                "Prohibited in both " +
                        "direction",

                "Compulsory ahead only","image20"));

        // q145
        allQuestions.add(new Question("The following sign represents",

                "All Motor Vehicles " +
                        "Prohibited",

                "No entry for cars and " +
                        "motor cycles",

                "Entry allowed for cars " +
                        "and motor vehicles",

                "All Motor Vehicles " +
                        "Prohibited","image21"));

        // q146
        allQuestions.add(new Question("The following sign represents",

                "Trucks prohibited",

                "Bus prohibited",

                "Heavy vehicles",

                "Trucks prohibited","image22"));

        // q147
        allQuestions.add(new Question("The following sign represents",

                "Bullock cart " +
                        "prohibited",

                "Cycle prohibited",

                "All vehicles " +
                        "prohibited",

                "Bullock cart " +
                        "prohibited","image23"));

        // q148
        allQuestions.add(new Question("The following sign represents",

                "Students prohibited",

                "Pedestrians permitted",

                "Pedestrians " +
                        "prohibited",

                "Pedestrians " +
                        "prohibited","image24"));

        // q149
        allQuestions.add(new Question("The following sign represents",

                "Overtaking prohibited " +
                        "through the right side",

                "Turn left",

                "Left turn prohibited",

                "Left turn prohibited","image25"));

        // q150
        allQuestions.add(new Question("The following sign represents",

                "Drive the vehicle not " +
                        "exceeding 50 km/hr",

                "Drive the vehicle at " +
                        "50 km/hr",

                "Drive the vehicle " +
                        "exceeding 50 km/hr",

                "Drive the vehicle not " +
                        "exceeding 50 km/hr","image26"));

        // q151
        allQuestions.add(new Question("The following sign represents",

                "Compulsory ahead or " +
                        "turn right",

                "Compulsory ahead or " +
                        "turn left",

                "Side road ahead",

                "Compulsory ahead or " +
                        "turn right","image27"));

        // q152
        allQuestions.add(new Question("When you see the traffic sign of " +
                "School, you should",

                "Stop the vehicle, sound " +
                        "horn and proceed",

                "Slow down and proceed " +
                        "with caution",

                "Sound horn continuously " +
                        "and proceed",

                "Slow down and proceed " +
                        "with caution","image28"));

        // q153
        allQuestions.add(new Question("The following sign represents",

                "Left hand curve",

                "Left ascend",

                "Keep left",

                "Left hand curve","image29"));

        // q154
        allQuestions.add(new Question("The following sign represents",

                "Right hair pin bend",

                "Right ascend and descend",

                "Right descends",

                "Right hair pin bend","image30"));

        // q155
        allQuestions.add(new Question("The following sign represents",

                "Left descend",

                "Left hair pin bend",

                "Keep left",

                "Left hair pin bend","image31"));

        // q156
        allQuestions.add(new Question("The following sign represents",

                "Right reverse bend",

                "Left reverse bend",

                "Turn right and go " +
                        "ahead",

                "Right reverse bend","image32"));

        // q157
        allQuestions.add(new Question("The following sign represents",

                "Right reverse bend",

                "Left reverse bend",

                "Turn left and go " +
                        "ahead",

                "Left reverse bend","image33"));

        // q158
        allQuestions.add(new Question("The following sign represents",

                "Y-inter section left",

                "Y-inter section right",

                "Y-inter section",

                "Y-inter section","image34"));

        // q159
        allQuestions.add(new Question("The following sign represents",

                "Side road left",

                "Speed limit",

                "Axle load limit",

                "Axle load limit","image35"));

        // q160
        allQuestions.add(new Question("The following sign represents",

                "Compulsory Turn right " +
                        "ahead",

                "Side road right",

                "Keep right",

                "Compulsory Turn right " +
                        "ahead","image36"));

        // q161
        allQuestions.add(new Question("The following sign represents",

                "Turn right",

                "Turn left",

                "Round about",

                "Round about","image37"));

        // q162
        allQuestions.add(new Question("The following sign represents",

                "Narrow road ahead",

                "Dangerous dip",

                "Ferry",

                "Dangerous dip","image38"));


        // q163
        allQuestions.add(new Question("The following sign represents",

                "Y-inter section left",

                "Y-inter section right",

                "Side road left",

                "Y-inter section right","image39"));

        // q164
        allQuestions.add(new Question("The following sign represents",

                "Turn left",

                "Turn right",

                "Y-inter section left",

                "Y-inter section left","image40"));

        // q165
        allQuestions.add(new Question("The following sign represents",

                "Slippery road",

                "Gravel road",

                "No entry for motor " +
                        "car",

                "Slippery road","image41"));

        // q166
        allQuestions.add(new Question("The following sign represents",

                "Loose gravel",

                "Slippery road",

                "No entry for motor " +
                        "car",

                "Loose gravel","image42"));

        // q167
        allQuestions.add(new Question("The following sign represents",

                "Cycle crossing",

                "Cycle crossing " +
                        "prohibited",

                "No entry for cycles",

                "Cycle crossing","image43"));

        // q168
        allQuestions.add(new Question("The following sign represents",

                "Cattle prohibited",

                "Possibility of animal on " +
                        "the road",

                "Vehicles carrying cattle " +
                        "prohibited",

                "Possibility of animal " +
                        "on the road","image44"));

        // q169
        allQuestions.add(new Question("The following sign represents",

                "School ahead",

                "Pedestrians crossing",

                "Pedestrians crossing " +
                        "prohibited",

                "School ahead","image45"));

        // q170
        allQuestions.add(new Question("The following sign represents",

                "Men at work",

                "Children playing",

                "Pedestrian crossing",

                "Men at work","image46"));

        // q171
        allQuestions.add(new Question("The following sign represents",

                "Rough road",

                "Slippery road",

                "Falling rocks",

                "Falling rocks","image47"));

        // q172
        allQuestions.add(new Question("The following sign represents",

                "Bridge ahead",

                "Ferry",

                "Light Refreshment " +
                        "ahead",

                "Light Refreshment " +
                        "ahead","image48"));

        // q173
        allQuestions.add(new Question("The following sign represents",

                "Steep ascend",

                "Steep descend",

                "Slippery road",

                "Steep ascend","image49"));

        // q174
        allQuestions.add(new Question("The following sign represents",

                "Steep ascend",

                "Steep descend",

                "Slippery road",

                "Steep descend","image50"));


        // q175
        allQuestions.add(new Question("The following sign represents",

                "At the Narrow road " +
                        "ahead",

                "On Y- intersection",

                "Road widens ahead",

                "Road widens ahead","image51"));

        // q176
        allQuestions.add(new Question("The following sign represents",

                "Drainage in middle",

                "Bridge ahead",

                "Gap in median",

                "Gap in median","image52"));

        // q177
        allQuestions.add(new Question("The following sign represents",

                "Hump or rough road",

                "Zigzag road",

                "Ghat road",

                "Hump or rough road","image53"));

        // q178
        allQuestions.add(new Question("The following sign represents",

                "Barrier ahead",

                "Railway cross ahead",

                "Weighbridge ahead",

                "Barrier ahead","image54"));

        // q179
        allQuestions.add(new Question("The following sign represents",

                "No through side road",

                "Left turn",

                "Bridge ahead",

                "No through side road","image55"));

        // q180
        allQuestions.add(new Question("The following sign represents",

                "Ferry",

                "No road ahead",

                "Water on the road",

                "Ferry","image56"));

        // q181
        allQuestions.add(new Question("The following sign represents",

                "Parking prohibited",

                "Parking both sides",

                "Police aid post",

                "Parking both sides","image57"));


        // q182
        allQuestions.add(new Question("The following sign represents",

                "Parking lot - scooters " +
                        "and motor cycle",

                "Scooters and motor " +
                        "cycles prohibited",

                "Scooters and motor " +
                        "cycles repairing",

                "Parking lot - scooters " +
                        "and motor cycle","image58"));

        // q183
        allQuestions.add(new Question("The following sign represents",

                "Parking lot - auto " +
                        "rickshaws",

                "Auto rickshaws " +
                        "prohibited",

                "Auto rickshaws " +
                        "repairing",

                "Parking lot - auto " +
                        "rickshaws","image59"));

        // q184
        allQuestions.add(new Question("The following sign represents",

                "No entry for private " +
                        "cars",

                "Parking lot - Taxis",

                "Parking for police " +
                        "vehicles",

                "Parking lot - Taxis","image60"));

        // q185
        allQuestions.add(new Question("The following sign represents",

                "Petrol pump",

                "Garage",

                "Air-filling facility",

                "Petrol pump","image61"));

        // q186
        allQuestions.add(new Question("The following sign represent",

                "Lane changing is " +
                        "permitted",

                "Change the line with " +
                        "caution",

                "Lane changing is " +
                        "prohibited",

                "Change the line with " +
                        "caution","image62"));

        // q187
        allQuestions.add(new Question("The following sign represent",

                "Request to stop the " +
                        "vehicle coming behind",

                "Intends to turn " +
                        "right",

                "Request to stop the " +
                        "vehicle from opposite " +
                        "direction",

                "Intends to turn " +
                        "right","image63"));

        // q188
        allQuestions.add(new Question("The following sign represents",

                "Intends to turn left",

                "Intends to turn right",

                "Request to stop all " +
                        "other vehicles",

                "Intends to turn left","image64"));

        // q189
        allQuestions.add(new Question("The following sign represents",

                "Intends to turn right",

                "Request to stop the " +
                        "vehicle coming from " +
                        "opposite direction",

                "Intends to slow down " +
                        "the vehicle",

                "Intends to slow down " +
                        "the vehicle","image65"));

        // q190
        allQuestions.add(new Question("The following sign represents",

                "Intends to go " +
                        "straight",

                "Intends to stop " +
                        "the vehicle",

                "Intends to turn " +
                        "right",

                "Intends to stop " +
                        "the vehicle","image66"));

        // q191
        allQuestions.add(new Question("The following sign represents",

                "Requested to stop the " +
                        "vehicle from behind",

                "Allow to pass the vehicle " +
                        "from behind",

                "Request to stop the " +
                        "vehicle from front",

                "Allow to pass the vehicle " +
                        "from behind","image67"));

        // q192
        allQuestions.add(new Question("If the is road marked with " +
                "broken white lines, you ...",

                "Shall not change " +
                        "track",

                "Can change track " +
                        "if required",

                "Shall the stop " +
                        "vehicle",

                "Can change track " +
                        "if required","image68"));


        // q193
        allQuestions.add(new Question("The following sign represents",

                "Stop",

                "No Parking",

                "Hospital ahead",

                "No Parking","image69"));

        // q194
        allQuestions.add(new Question("The following sign represents",

                "Keep left",

                "There is no road to the " +
                        "left",

                "Compulsory turn left",

                "Compulsory turn left","image70"));

        // q195
        allQuestions.add(new Question("The following sign represents",

                "Give way",

                "Hospital",

                "Traffic island ahead",

                "Hospital","image71"));

        // q196
        allQuestions.add(new Question("The following sign represents",

                "U-turn prohibited",

                "Right turn prohibited",

                "Overtaking through " +
                        "left prohibited",

                "Right turn prohibited","image72"));

        // q197
        allQuestions.add(new Question("The following sign represents",

                "Road to the right in " +
                        "front",

                "Compulsory turn right",

                "Turn to right " +
                        "prohibited",

                "Compulsory turn right","image73"));

        // q198
        allQuestions.add(new Question("The following sign represents",

                "Go straight",

                "One-way",

                "Prohibited in both " +
                        "direction",

                "Prohibited in both " +
                        "direction","image74"));

        // q199
        allQuestions.add(new Question("The following sign represents",

                "Side road left",

                "Turn left",

                "No left turn",

                "Side road left","image75"));

        // q200
        allQuestions.add(new Question("The following sign represents",

                "Staggered Intersections",

                "Zigzag road",

                "No right and left turn",

                "Staggered Intersections","image76"));

        // q201
        allQuestions.add(new Question("The following sign represents",

                "Cross road ahead",

                "Major road ahead",

                "First aid",

                "Major road ahead","image77"));

        // q202
        allQuestions.add(new Question("The following sign represents",

                "Guarded railway crossing",

                "Unguarded railway " +
                        "crossing",

                "Unguarded railway " +
                        "crossing 200 mtrs. " +
                        "Ahead",

                "Guarded railway crossing","image78"));

        // q203
        allQuestions.add(new Question("The following sign represents",

                "Hospital",

                "Resting place",

                "First aid",

                "Resting place","image79"));

        // q204
        allQuestions.add(new Question("The following sign represents",

                "No through road",

                "Bump ahead",

                "Road repairing work " +
                        "going on",

                "No through road","image80"));

        // q205
        allQuestions.add(new Question("The following sign represents",

                "One-way sign",

                "Vehicles prohibited in " +
                        "both direction",

                "Overtaking prohibited",

                "Vehicles prohibited in " +
                        "both direction","image81"));

    }

        /**
         * Lists the English general questions, the rows whose imageEng is empty. The steps are:
         * query the table, turn each row into a Question, shuffle, turn each Question into a
         * two-key map, and bind those maps to questionList. It is called from both branches of the
         * English setup in onCreate and from the general button's listener.
         */
        public void showEnglishQuestions()
        {
            // Both lists are new objects, and the loops below only ever append. Reusing the old
            // lists would stack this tab's rows on top of the previous tab's rows.
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();


            // SQLiteOpenHelper.getReadableDatabase opens the database, creating or upgrading it
            // first if needed. This method only reads from it.
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // Selects the general questions: in the English bank q1 to q124 were inserted with an
            // empty image name, so on a freshly seeded table this returns 124 rows. A row whose
            // imageEng is NULL would match neither this filter nor the sign tab's, because any
            // comparison with NULL in SQL is not true.
            String query = "select * from tblEnglishQuestion where imageEng=''";
            // The SQL has no ? placeholders, so the selection-arguments array is null.
            Cursor res = db.rawQuery(query, null);
            // moveToFirst returns false on an empty result, which skips both loops. The adapter
            // below is still built, over an empty list, so the ListView then shows no rows.
            if (res !=null && res.moveToFirst())
            {
                // A do-while is used because moveToFirst has already put the cursor on the first
                // row. A plain while on moveToNext would step past that row before reading it.
                do
                {
                    // Columns are read by position: index 0 is skipped, and indices 1 to 6 fill
                    // the question, three options, answer and image arguments in the order the
                    // insert calls in onCreate pass them. A change to the table's column order
                    // would shift these values into the wrong fields.
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    // Rows are appended in the order the cursor returns them; the shuffle below
                    // then reorders them.
                    questions.add(question);
                }while (res.moveToNext());
                // Collections.shuffle uses a default source of randomness, so each call gives a
                // new order. Because the general button calls this method again, each tap on it
                // reorders the list.
                Collections.shuffle(questions);

                // Walks the shuffled list by index, so row i of the ListView shows
                // questions.get(i).
                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    // A new map for each row is needed because adapterData keeps references.
                    // Reusing one map would make every row show the last question written into it.
                    HashMap<String, String> data = new HashMap<>();
                    // This key must match "questionEng" in the adapter's from-array below.
                    // SimpleAdapter binds a missing key as an empty string, so a typo here leaves
                    // tvQuestion blank with no error.
                    data.put("questionEng", question.getQuestion());
                    // Only the answer is mapped; the three options read from the cursor stay in
                    // the Question and never reach the row view.
                    data.put("ansEng", question.getAnswer());

                    // The map's position in adapterData is its row position in the list.
                    adapterData.add(data);
                }
            }
            // The cursor can be closed before the adapter is built because the maps hold plain
            // Strings copied out of it, so nothing below reads the cursor.
            res.close();
            // SimpleAdapter pairs the from-keys with the view ids by index: "questionEng" goes to
            // tvQuestion and "ansEng" to tvAns in each all_question_display row.
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionEng", "ansEng"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});

            // setAdapter replaces whatever adapter the list had, so the previous tab's rows
            // disappear at this point.
            questionList.setAdapter(adapter);

        }
    /**
     * Lists the English sign questions, the rows with a non-empty imageEng. It follows the same
     * query, shuffle and map path as showEnglishQuestions, and adds a third map entry so each row
     * can show its sign drawable. Only the sign button's listener calls it.
     */
    public void showEnglishSignQuestions()
    {
        // Fresh lists for the same reason as in showEnglishQuestions: the loops append, and old
        // rows would otherwise stay in front of the new ones.
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The complement of the general filter. On a freshly seeded English table it returns the
        // 81 rows inserted from q125 to q205, image01 to image81.
        String query = "select * from tblEnglishQuestion where imageEng!=''";
        // There are no placeholders in the SQL, hence the null argument array.
        Cursor res = db.rawQuery(query, null);
        // With no sign rows, the loops are skipped and an empty adapter is installed below.
        if (res !=null && res.moveToFirst())
        {
            // moveToFirst already positioned the cursor, so the body runs before the first
            // moveToNext.
            do
            {
                // Same positional column reading as the general tab. Here index 6, the image name,
                // is non-empty for every row returned.
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                questions.add(question);
            }while (res.moveToNext());
            // Reshuffled on every call, so returning to the sign tab gives a new order.
            Collections.shuffle(questions);
            // Builds the row maps in shuffled order, so list position i matches questions.get(i).
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                // One map per row, because the adapter keeps references to each map it is given.
                HashMap<String, String> data = new HashMap<>();
                // The question and answer keys are the same as the general tab's; what differs
                // here is the layout and the extra image key.
                data.put("questionEng", question.getQuestion());
                data.put("ansEng", question.getAnswer());
                // getIdentifier looks the image name up among drawable resources of this package
                // and returns its generated int id, or 0 if no drawable has that name. The id is
                // turned into a String because SimpleAdapter binds a String to an ImageView by
                // trying Integer.parseInt and calling setImageResource, and only on failure
                // treating it as a Uri. A lookup that returns 0 therefore gives "0", which sets no
                // image.
                data.put("imageEng", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));

                // Rows are appended in shuffled order.
                adapterData.add(data);
            }
        }
        // Closed once the maps are built; they hold Strings, not cursor references.
        res.close();
        // all_question_sign adds imgDisplay. The three from-keys pair with the three view ids by
        // index, so their order in both arrays must stay aligned.
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionEng", "ansEng", "imageEng"},
                new int[]{R.id.tvQuestion, R.id.tvAns, R.id.imgDisplay});

        // Replaces the general tab's adapter, so the sign rows take over the list.
        questionList.setAdapter(adapter);

    }
        /**
         * Lists the Gujarati general questions. The steps mirror showEnglishQuestions over
         * tblGujaratiQuestion and the imageGuj column, with "questionGuj" and "ansGuj" keys.
         * Unlike the English and Hindi versions there is no shuffle, so rows appear in the order
         * the cursor returns them.
         */
        public void showGujaratiQuestions()
        {
            // New lists on each call; the loops below append to them.
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();

            // Only reads; getReadableDatabase may still create or upgrade the database on first
            // access.
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // General rows are those whose imageGuj is the empty string; NULL values match neither
            // this filter nor the sign one.
            String query = "select * from tblGujaratiQuestion where imageGuj=''";
            // The query has no placeholders, so null is passed for its arguments.
            Cursor res = db.rawQuery(query, null);
            // An empty table or an empty filter result skips straight to installing an empty
            // adapter.
            if (res !=null && res.moveToFirst())
            {
                // The first row is already current after moveToFirst, so it is read before any
                // moveToNext.
                do
                {
                    // Positional columns 1 to 6 become the question, three options, answer and
                    // image; column 0 is not read.
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    // Kept in cursor order; no shuffle follows.
                    questions.add(question);
                }while (res.moveToNext());

                // Map order equals cursor order here, so the list shows rows as SQLite returns
                // them.
                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    // A separate map per row, since the adapter holds each map by reference.
                    HashMap<String, String> data = new HashMap<>();
                    // Must match "questionGuj" in the from-array below; a key that does not match
                    // shows as blank text.
                    data.put("questionGuj", question.getQuestion());
                    // Only the answer goes to the row view; the options are not shown.
                    data.put("ansGuj", question.getAnswer());
                    // Appended at the next list position.
                    adapterData.add(data);
                }
            }
            // Closed after the maps are filled; nothing below reads the cursor.
            res.close();
            // Uses the same row layout and view ids as the English and Hindi general tabs, with
            // Gujarati key names feeding them.
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionGuj", "ansGuj"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});
            // Replaces the current adapter, so the previous tab's rows go away.
            questionList.setAdapter(adapter);
        }

    /**
     * Lists the Gujarati sign questions: rows with a non-empty imageGuj, each with its drawable id
     * resolved from the image name. Like showGujaratiQuestions, it keeps cursor order instead of
     * shuffling.
     */
    public void showGujaratiSignQuestions()
    {
        // New lists so that rows from the previous tab are not kept.
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        // A read-only use of the helper's database.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The complement of the Gujarati general filter.
        String query = "select * from tblGujaratiQuestion where imageGuj!=''";
        // No placeholders, so no selection arguments.
        Cursor res = db.rawQuery(query, null);
        // With no rows, the loops are skipped and an empty sign adapter is installed.
        if (res !=null && res.moveToFirst())
        {
            // The cursor is already on the first row here.
            do
            {
                // The same column positions as the other five show methods.
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                // Kept in the order returned by the cursor.
                questions.add(question);
            }while (res.moveToNext());
            // Row i of the list is questions.get(i), because the order is not shuffled.
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                // A fresh map per row, since the adapter stores references.
                HashMap<String, String> data = new HashMap<>();
                // The Gujarati key names must match the from-array below entry for entry.
                data.put("questionGuj", question.getQuestion());
                // The answer is shown and the options are left out.
                data.put("ansGuj", question.getAnswer());
                // Resolves the image name to a drawable id in this package. The lookup returns 0
                // when no drawable has that name, and the resulting "0" string binds no image to
                // imgDisplay.
                data.put("imageGuj", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));
                // Appended at the next row position.
                adapterData.add(data);
            }
        }
        // Safe to close because the maps keep only String values.
        res.close();
        // The three from-keys and three view ids pair by index; reordering one array without the
        // other would put text in the wrong view.
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionGuj", "ansGuj","imageGuj"},
                new int[]{R.id.tvQuestion, R.id.tvAns,R.id.imgDisplay});
        // Installing the new adapter swaps the list's content to the sign rows.
        questionList.setAdapter(adapter);
    }

        /**
         * Lists the Hindi general questions from tblHindiQuestion where imageHin is empty. It
         * shuffles as the English version does and uses "questionHin" and "ansHin" keys with the
         * general row layout.
         */
        public void showHindiQuestions()
        {
            // Both lists are replaced because the loops only append.
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();

            // Opens the database for reading through the helper.
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // The empty imageHin value marks a general question; NULL would fall outside both
            // tabs.
            String query = "select * from tblHindiQuestion where imageHin=''";
            // The SQL has no placeholders to bind.
            Cursor res = db.rawQuery(query, null);
            // With no matching rows, an empty adapter is still installed below.
            if (res !=null && res.moveToFirst())
            {
                // The cursor is already on the first row, so the body reads it before advancing.
                do
                {
                    // Columns 1 to 6 are mapped by position into the Question constructor.
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    // Collected in cursor order before shuffling.
                    questions.add(question);
                }while (res.moveToNext());
                // A new random order on each call, including each tap on the general button.
                Collections.shuffle(questions);
                // Builds one row map per shuffled question.
                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    // A separate map for each row, since the adapter keeps references.
                    HashMap<String, String> data = new HashMap<>();
                    // This key must match "questionHin" in the from-array, or the question text
                    // binds as empty.
                    data.put("questionHin", question.getQuestion());
                    // Only the answer is shown, not the options.
                    data.put("ansHin", question.getAnswer());
                    // Appended at the next list position.
                    adapterData.add(data);
                }
            }
            // The cursor is no longer needed once the values are copied into maps.
            res.close();
            // Same layout and ids as the other general tabs, fed by Hindi-named keys.
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionHin", "ansHin"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});
            // Replaces the current adapter with this one.
            questionList.setAdapter(adapter);
        }

    /**
     * Lists the Hindi sign questions, the rows with a non-empty imageHin. Like the English sign
     * tab, it shuffles and resolves each image name to a drawable id for imgDisplay.
     */
    public void showHindiSignQuestions()
    {
        // Fresh lists so that earlier rows are not carried into this tab.
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        // Read-only access through the helper.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Selects the rows that carry an image name.
        String query = "select * from tblHindiQuestion where imageHin!=''";
        // No placeholders, so null arguments.
        Cursor res = db.rawQuery(query, null);
        // An empty result leaves both loops unrun and installs an empty adapter.
        if (res !=null && res.moveToFirst())
        {
            // Reads the first row before advancing, because moveToFirst already selected it.
            do
            {
                // Positional reading of columns 1 to 6, as in every show method.
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                // Gathered in cursor order, then shuffled.
                questions.add(question);
            }while (res.moveToNext());
            // Each call gives a new order, so leaving and returning to this tab reorders the rows.
            Collections.shuffle(questions);
            // Row maps follow the shuffled order.
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                // One new map per row.
                HashMap<String, String> data = new HashMap<>();
                // The Hindi keys here must match the from-array entries below.
                data.put("questionHin", question.getQuestion());
                // The answer text goes to tvAns; the options are not mapped.
                data.put("ansHin", question.getAnswer());
                // getIdentifier returns 0 for a name with no matching drawable, and "0" then shows
                // no image. A found id becomes a decimal String that SimpleAdapter parses back to
                // an int for setImageResource.
                data.put("imageHin", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));
                // Appended at the next row index.
                adapterData.add(data);
            }
        }
        // Closed after copying, since the maps hold only Strings.
        res.close();
        // The from-array and to-array are matched by index; keep them the same length and order.
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionHin", "ansHin","imageHin"},
                new int[]{R.id.tvQuestion, R.id.tvAns,R.id.imgDisplay});
        // Swaps the list's content to the Hindi sign rows.
        questionList.setAdapter(adapter);
    }

    /**
     * Sets up the screen, then branches on the language extra. Each branch seeds its table if it
     * is empty, shows the general tab, and wires both buttons to that language's pair of show
     * methods. An extra outside "English", "Hindi" and "Gujarati" matches no branch, so the list
     * gets no adapter and the buttons get no listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView and the view lookups, as the Activity lifecycle requires
        // super.onCreate first.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; called earlier, findViewById
        // would return null.
        setContentView(R.layout.activity_exam_preparation);

        // Runs after setContentView so that findViewById can return the ad container from the
        // inflated layout.
        common.AdLoader.loadNativeAd(ExamPreparationActivity.this, findViewById(R.id.nativeAdContainer));
        // The toolbar title comes from the exam_prep string resource, so translations follow the
        // device locale, not the language extra.
        util.Navigator.setupToolbar(ExamPreparationActivity.this, findViewById(R.id.toolbar), getString(R.string.exam_prep), true);
        // Assigned before any show method or insert call uses it.
        databaseHelper = new DatabaseHelper(this);
        // Must be set before the branches below, because they call show methods that call
        // setAdapter on it.
        questionList = findViewById(R.id.lvListQuestion);
        // The listeners below capture these fields, so they must be looked up first.
        generalButton = findViewById(R.id.btnGeneralQuestion);
        signButton = findViewById(R.id.btnSignQuestion);
        // The general tab is the one shown first, so its button starts selected.
        generalButton.setSelected(true);

        // Compared below with equals against exact, case-sensitive values.
        String language = getIntent().getStringExtra("language");
        // This handle is used only for the row-count queries that decide whether to seed.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // English path: build the in-memory bank, seed if the table is empty, and wire the
        // buttons.
        if(language.equals("English")) {

            // The bank is built here whether or not the table already has rows; only the seeding
            // loop reads it.
            loadQuestions();

            // Selects every row only so that getCount can tell whether the table has been seeded.
            Cursor res = db.rawQuery("select * from tblEnglishQuestion",null);
            // Logs the row count at error level under the tag "rspon:".
            Log.e("rspon:", String.valueOf(res.getCount()));
            // First run: seed the table from the loaded question list
            if(res.getCount() == 0){
                // Inserts one row per bank entry, in bank order: 205 inserts for the English bank,
                // 124 of them general and 81 sign.
                for(int index=0; index < allQuestions.size(); index++){
                    // Reads each entry by index from allQuestions.
                    Question question = allQuestions.get(index);
                    // The six values are passed in the same order the show methods later read
                    // columns 1 to 6. The helper returns a boolean that selects the branch below.
                    if(databaseHelper.insertEnglishQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage())){
                        // Logged at error level under the tag "response".
                        Log.e("response","success");
                        // Called after each successful insert, so the general list is rebuilt from
                        // whatever rows exist so far. By the end of the loop it reflects every
                        // inserted general row; with all 205 inserts succeeding, this runs the
                        // general query 205 times.
                        showEnglishQuestions();
                    }else {
                        // A failed insert is only logged. The loop goes on to the next entry, so
                        // that question is left out of the table.
                        Log.e("response"," not success");
                    }
                }

                // Wired only after seeding. Both branches attach listeners with the same effect,
                // so the tabs behave the same on first and later launches.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Highlights the general button and dims the sign button, then rebuilds and
                    // reshuffles the general list.
                    @Override
                    public void onClick(View view) {
                        // Setting the backgrounds explicitly on both buttons keeps the two from
                        // looking highlighted at once, whichever tab was shown before.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // The gradient drawable marks the active tab.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Black text goes with the dark background of the inactive button.
                        signButton.setTextColor(Color.BLACK);
                        // White text goes with the gradient background of the active button.
                        generalButton.setTextColor(Color.WHITE);
                        // Reloads from the table, so each tap gives a new order.
                        showEnglishQuestions();
                    }
                });

                // The sign tab's listener mirrors the general one with the roles of the two
                // buttons swapped.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Silences the lint check for resource ids passed where a colour int is
                    // expected. The calls below pass android.graphics.Color constants, which are
                    // already colour ints.
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View view) {
                        // The gradient now marks the sign button as active.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // The general button takes the dark inactive background.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // White text goes with the active gradient.
                        signButton.setTextColor(Color.WHITE);
                        // Black text goes with the inactive dark background.
                        generalButton.setTextColor(Color.BLACK);
                        // Clears the selected state that onCreate set on the general button.
                        generalButton.setSelected(false);
                        // Reloads and reshuffles the sign rows on each tap.
                        showEnglishSignQuestions();
                    }
                });

            }else{
                // The table already has rows, so the general tab is shown at once, with no
                // inserts.
                showEnglishQuestions();
                // Same effect as the listener in the seeding branch: restyle, then reload the
                // general tab.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Each tap restyles both buttons before reloading.
                    @Override
                    public void onClick(View view) {
                        // Dims the sign button.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Highlights the general button.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Inactive text colour.
                        signButton.setTextColor(Color.BLACK);
                        // Active text colour.
                        generalButton.setTextColor(Color.WHITE);
                        // The query runs again, so the order changes on each tap.
                        showEnglishQuestions();
                    }
                });

                // The sign tab listener for an already seeded table.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles the buttons, then shows the sign rows.
                    @Override
                    public void onClick(View view) {
                        // Highlights the sign button.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Dims the general button.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // White text for the active button.
                        signButton.setTextColor(Color.WHITE);
                        // Black text for the inactive button.
                        generalButton.setTextColor(Color.BLACK);
                        // Drops the selected state given to the general button in onCreate.
                        generalButton.setSelected(false);
                        // Resolves image names for every sign row on each call.
                        showEnglishSignQuestions();
                    }
                });


            }
            // Closes the count cursor; it was used only for getCount.
            res.close();

        }
        else if(language.equals("Hindi"))
        {

            // Must run before the seeding loop, which reads hindiQuestions.size(); before this
            // call the field is null.
            loadHindiQuestions();

            // Used only to see whether the Hindi table is empty.
            Cursor res = db.rawQuery("select * from tblHindiQuestion",null);
            // An empty table means first use of the Hindi path, so it is seeded from
            // hindiQuestions.
            if(res.getCount() == 0){

                // One insert attempt per entry of the Hindi bank, in list order.
                for(int index=0; index < hindiQuestions.size(); index++){
                    // Entries are read by index from the list set by loadHindiQuestions.
                    Question question = hindiQuestions.get(index);
                    // The argument order matches the column positions the Hindi show methods read
                    // back.
                    if(databaseHelper.insertHindiQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage())){
                        // Logged under the tag "response" at error level.
                        Log.e("response","success");
                        // Rebuilds the general tab after each successful insert, so by the end of
                        // the loop it shows every general row inserted.
                        showHindiQuestions();
                    }else {
                        // Failures are logged and skipped; the loop keeps going.
                        Log.e("response"," not success");

                    }

                }
                // The Hindi general listener, attached after seeding.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles first, then reloads and reshuffles the Hindi general rows.
                    @Override
                    public void onClick(View view) {


                        // Dims the sign button.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Highlights the general button.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Inactive text colour for the sign button.
                        signButton.setTextColor(Color.BLACK);
                        // Active text colour for the general button.
                        generalButton.setTextColor(Color.WHITE);

                        // Replaces the list's adapter with a new general one.
                        showHindiQuestions();

                    }
                });

                // The Hindi sign listener, with the button roles swapped.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles, clears the general button's selected state, then shows the sign
                    // rows.
                    @Override
                    public void onClick(View view) {

                        // The sign button gets the active gradient.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // The general button gets the inactive dark background.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // White text on the active button.
                        signButton.setTextColor(Color.WHITE);
                        // Black text on the inactive button.
                        generalButton.setTextColor(Color.BLACK);
                        // Undoes the selected state set in onCreate.
                        generalButton.setSelected(false);
                        // Loads and shuffles the Hindi rows that have an image.
                        showHindiSignQuestions();

                    }
                });
            }else{

                // The Hindi table already has rows, so the general tab is shown straight away.
                showHindiQuestions();
                // Same behaviour as the first-run general listener.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles and reloads the general tab.
                    @Override
                    public void onClick(View view) {

                        // Dims the sign button.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Highlights the general button.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Black text on the inactive button.
                        signButton.setTextColor(Color.BLACK);
                        // White text on the active button.
                        generalButton.setTextColor(Color.WHITE);

                        // Each tap runs a new query and shuffle.
                        showHindiQuestions();

                    }
                });

                // The sign listener for an already seeded Hindi table.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Clears the selected state before the colours change; all of this happens
                    // within one click, so the order has no visible effect.
                    @Override
                    public void onClick(View view) {

                        // The active gradient goes on the sign button.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // The dark inactive background goes on the general button.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Drops the selected state from onCreate.
                        generalButton.setSelected(false);
                        // White text for the active tab.
                        signButton.setTextColor(Color.WHITE);
                        // Black text for the inactive tab.
                        generalButton.setTextColor(Color.BLACK);
                        // Shows the Hindi sign rows with their resolved drawables.
                        showHindiSignQuestions();
                    }
                });


            }
            // Closes the Hindi count cursor.
            res.close();
        }else if(language.equals("Gujarati"))
        {


            // The Gujarati path builds no bank before this check; it only counts the existing
            // rows.
            Cursor res = db.rawQuery("select * from tblGujaratiQuestion",null);

            // Taken when tblGujaratiQuestion has no rows.
            if(res.getCount() == 0){


                // gujaratiQuestions is empty, so this loop runs zero times and inserts nothing; no
                // show method is called on this path until a button is tapped.
                for(int index=0; index < gujaratiQuestions.size(); index++){
                    // Would read each bank entry by index if the list had any.
                    Question question = gujaratiQuestions.get(index);
                    // Passes the six fields in the column order the Gujarati show methods read
                    // back.
                    if(databaseHelper.insertGujaratiQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage())){
                        // Logged under the tag "response".
                        Log.e("response","success");
                        // Would rebuild the general tab after each successful insert.
                        showGujaratiQuestions();
                    }else {
                        // A failure is only logged; the loop continues.
                        Log.e("response"," not success");

                    }

                }
                // The Gujarati general listener for the first-run branch.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Here the list is reloaded before the buttons are restyled; both happen
                    // within one click, so the order has no visible effect.
                    @Override
                    public void onClick(View view) {

                        // Shows the general rows in cursor order, without a shuffle.
                        showGujaratiQuestions();
                        // Dims the sign button.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Highlights the general button.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Black text on the inactive button.
                        signButton.setTextColor(Color.BLACK);
                        // White text on the active button.
                        generalButton.setTextColor(Color.WHITE);


                    }
                });

                // The Gujarati sign listener for the first-run branch.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles the buttons, clears the general button's selected state, then shows
                    // the sign rows.
                    @Override
                    public void onClick(View view) {

                        // Active gradient on the sign button.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Inactive dark background on the general button.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // White text for the active tab.
                        signButton.setTextColor(Color.WHITE);
                        // Black text for the inactive tab.
                        generalButton.setTextColor(Color.BLACK);
                        // Drops the selected state set in onCreate.
                        generalButton.setSelected(false);
                        // Lists the Gujarati rows that have an image, in cursor order.
                        showGujaratiSignQuestions();
                    }
                });
            }else{

                // The table has rows, so the general tab is shown at once.
                showGujaratiQuestions();

                // The general listener for an already seeded Gujarati table; it restyles before
                // reloading.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles both buttons, then lists the general rows.
                    @Override
                    public void onClick(View view) {
                        // Dims the sign button.
                        signButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // Highlights the general button.
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Black text for the inactive button.
                        signButton.setTextColor(Color.BLACK);
                        // White text for the active button.
                        generalButton.setTextColor(Color.WHITE);
                        // No shuffle in the Gujarati methods, so repeated taps give the same order
                        // if the table is unchanged.
                        showGujaratiQuestions();
                    }
                });

                // The sign listener for an already seeded Gujarati table.
                signButton.setOnClickListener(new View.OnClickListener() {
                    // Restyles both buttons, then shows the sign rows.
                    @Override
                    public void onClick(View view) {

                        // Active gradient on the sign button.
                        signButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        // Inactive background on the general button.
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        // White text for the active button.
                        signButton.setTextColor(Color.WHITE);
                        // Black text for the inactive button.
                        generalButton.setTextColor(Color.BLACK);
                        // Clears the selected state given in onCreate.
                        generalButton.setSelected(false);
                        // Builds the Gujarati sign list, resolving each image name to a drawable
                        // id.
                        showGujaratiSignQuestions();
                    }
                });
            }
            // Closes the Gujarati count cursor.
            res.close();
        }


    }

    /**
     * Sets hindiQuestions to the list returned by HindiQuestionBank.getQuestions(). onCreate calls
     * it on the Hindi path before the seeding loop reads the field, and each call assigns the
     * field again.
     */
    public void loadHindiQuestions() {
        hindiQuestions = HindiQuestionBank.getQuestions();
    }

}
