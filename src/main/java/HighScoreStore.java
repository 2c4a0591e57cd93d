/*
 * Keeps a five-entry high score table and the sound and level settings in MIDP record stores,
 * copying them to and from the game canvas. Each table position i has its own store,
 * storeNames[i], with three records: score, name and rank. Each record is a true boolean followed
 * by the value. loadScores fills game.highScoreNames, game.highScores and game.ranks from these
 * stores and uses the default arrays for any empty store. saveScore rewrites one position, and
 * resetScores deletes all five stores and reloads the defaults. Settings live in a separate store
 * as the text "sound:level" in record 1. initSettings has to create that record before
 * saveSettings can overwrite it.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class HighScoreStore {
        BowlingCanvas2 game ;

        /**
         * Static, but rebuilt with the same five names each time the constructor runs.
         */
        static String[] storeNames = null;
        RecordStore store = null ;

        String lastName = "";
        int lastScore ;
        int lastPosition ;

        byte[] scoreBytes ;
        byte[] rankBytes ;
        byte[] nameBytes ;
        /**
         * These ids match the order in which saveScore adds records to an empty store: score
         * first, then name, then rank. That gives ids 1, 2 and 3. loadScores reads the records
         * through these fields.
         */
        int nameRecordId = 2;
        int scoreRecordId = 1;
        int rankRecordId = 3;

        static String emptyText = "" ;
        static int spareCounter = 0 ;
        static int spareIndex = 0 ;
        static int spareTotal = 0 ;

        /**
         * Indexed by table position, so position 0 defaults to 100 points and rank 5, and position
         * 4 defaults to 2 points and rank 1.
         */
        static String[] defaultNames = {"Joe", "Pro", "Jim", "Tim", "Noa"} ;
        static int[] defaultScores = {100, 70, 30, 10, 2} ;
        static int[] defaultRanks = {5, 4, 3, 2, 1} ;

        /**
         * This is a separate store from the five score stores, so resetting scores leaves the
         * settings untouched.
         */
        String  settingsStoreName = "bowlS60Setting11";
        RecordStore settingsStore ;
        byte[] settingsBytes;
        byte[] settingsRecord;

        public HighScoreStore(BowlingCanvas2 canvas) {
                game = canvas;
                storeNames = new String[5] ;
                for (int i = 0 ; i < 5 ; i ++ ) {
                        storeNames[i] = "MBowliS40d1"+i;
                }
        }

        /**
         * Each delete is tried on its own, so a store that is missing or fails does not stop the
         * others. loadScores then recreates the five stores empty, which makes every position take
         * its default entry.
         */
        public void resetScores() {
                // delete stores
                for (int i = 0 ; i < 5 ; i ++ ) {
                        try {
                                RecordStore.deleteRecordStore(storeNames[i]);
                        }
                        catch (Exception e) {
                        }
                }
                loadScores();
        }

        /**
         * game.highScoreNames, game.highScores and game.ranks must each hold at least five
         * entries, because position i writes index i.
         */
        public void loadScores() {
                try {
                        try {
                                for (int i = 0 ; i < 5 ; i ++ ) {
                                        lastName  = "***" ;
                                        lastScore  = 0;
                                        lastPosition  = 0;
                                        // Opening with create set to true turns a missing store
                                        // into an empty one, which sends it to the default branch
                                        // instead of failing.
                                        store = RecordStore.openRecordStore(storeNames[i] , true);
                                        if (store.getNumRecords() > 0) {
                                                scoreBytes = store.getRecord(scoreRecordId);
                                                DataInputStream ss = new DataInputStream(new ByteArrayInputStream(scoreBytes));
                                                // The leading flag that saveScore writes is read
                                                // only to move past it, then discarded.
                                                ss.readBoolean() ;
                                                lastScore = ss.readInt();
                                                rankBytes = store.getRecord(rankRecordId);

                                                DataInputStream sr = new DataInputStream(new ByteArrayInputStream(rankBytes));
                                                sr.readBoolean() ;
                                                lastPosition = sr.readInt();

                                                nameBytes = store.getRecord(nameRecordId);
                                                DataInputStream sn = new DataInputStream(new ByteArrayInputStream(nameBytes));
                                                sn.readBoolean() ;
                                                lastName =  sn.readUTF();
                                                game.highScoreNames[i] = lastName ;
                                                game.highScores[i] = lastScore ;
                                                game.ranks[i] = lastPosition ;
                                        }
                                        else {
                                                game.highScoreNames[i] = defaultNames[i] ;
                                                game.highScores[i] = defaultScores[i] ;
                                                game.ranks[i] = defaultRanks[i] ;
                                        }
                                        // Each store is closed before the next position is opened,
                                        // so only one is held open at a time.
                                        store.closeRecordStore();
                                }

                        }
                        catch (RecordStoreException e) {
                                System.out.println("RecordStoreException i run(GetHighScore)");
                        }

                }
                catch (IOException ioe) {
                        System.out.println("IOException");
                }
        }


        /**
         * position chooses the store (0 to 4), and rank is written into that store's rank record.
         * The store is opened without create, so if loadScores or resetScores has not created it
         * yet, RecordStoreNotFoundException is caught and nothing is saved.
         */
        public void saveScore(int rank, int score, int position, String userName) {
                System.out.println("saving name=" +userName+ "score=" +score +" pos="+position);

                try {
                        try {
                                store = RecordStore.openRecordStore(storeNames[position], false );

                                ByteArrayOutputStream namebaos = new ByteArrayOutputStream();
                                DataOutputStream nameDataOut = new DataOutputStream(namebaos);
                                ByteArrayOutputStream scorebaos = new ByteArrayOutputStream();
                                DataOutputStream scoreDataOut = new DataOutputStream(scorebaos);
                                ByteArrayOutputStream rankbaos = new ByteArrayOutputStream();
                                DataOutputStream rankDataOut = new DataOutputStream(rankbaos);

                                try {
                                        // All three records share the layout that loadScores
                                        // expects: a true boolean, then a UTF string or an int.
                                        nameDataOut.writeBoolean(true);
                                        nameDataOut.writeUTF(userName);
                                        nameBytes = namebaos.toByteArray();

                                        scoreDataOut.writeBoolean(true);
                                        scoreDataOut.writeInt(score);
                                        scoreBytes = scorebaos.toByteArray();

                                        rankDataOut.writeBoolean(true);
                                        rankDataOut.writeInt(rank);
                                        rankBytes = rankbaos.toByteArray();

                                        // An empty store only arises when the store was just
                                        // created without any save. Adding the records in this
                                        // order gives ids 1, 2 and 3.
                                        if (store.getNumRecords() == 0) {
                                                scoreRecordId = store.addRecord(scoreBytes , 0, scoreBytes.length);
                                                nameRecordId = store.addRecord(nameBytes , 0, nameBytes.length);
                                                rankRecordId = store.addRecord(rankBytes , 0, rankBytes.length);
                                        }
                                        else {
                                                // The store is closed before deleting it, because a
                                                // record store must be closed by the MIDlet before
                                                // deleteRecordStore can remove it.
                                                store.closeRecordStore();
                                                // recreate the store so the records start again at id 1
                                                RecordStore.deleteRecordStore(storeNames[position]);
                                                store = RecordStore.openRecordStore(storeNames[position], true );
                                                // Same order as the empty-store branch, so the
                                                // score, name and rank ids again match what
                                                // loadScores reads.
                                                scoreRecordId = store.addRecord(scoreBytes , 0, scoreBytes.length);
                                                nameRecordId = store.addRecord(nameBytes , 0, nameBytes.length);
                                                rankRecordId = store.addRecord(rankBytes , 0, rankBytes.length);
                                        }
                                        store.closeRecordStore();
                                }
                                catch (IOException ioe) {}

                        }
                        catch (RecordStoreNotFoundException recExcept) {}
                }
                catch (RecordStoreException rse) {}
        }

    public void initSettings() {
        try {
                settingsStore = RecordStore.openRecordStore( settingsStoreName, true );
                int numRecs = settingsStore.getNumRecords();

                // A record is written only when the store is empty, so saved settings survive
                // later calls. The first run stores sound 0 and level 3.
                if (numRecs == 0) {
                        settingsBytes = "0:3".getBytes();
                        settingsStore.addRecord(settingsBytes, 0, settingsBytes.length);
                }
                settingsStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public void saveSettings() {
        try {
                settingsStore = RecordStore.openRecordStore(settingsStoreName, true);
                String tmp =  game.soundOff + ":" + game.levelSetting ;
                settingsBytes = tmp.getBytes();
                // setRecord needs record 1 to exist already. If initSettings never ran, the
                // exception is swallowed and nothing is stored.
                settingsStore.setRecord(1, settingsBytes, 0, settingsBytes.length);
                settingsStore.closeRecordStore();
        }
        catch (Exception e) {
        }
    }

    public void loadSettings() {
            try {
                settingsStore = RecordStore.openRecordStore(settingsStoreName, true );
                settingsRecord = settingsStore.getRecord(1);
                String tmp = new String(settingsRecord);
                // Sound is the text before the last colon, and level is the single character at
                // index 2. So with "0:3", index is 1, sound parses to 0 and level to 3. This
                // assumes a one-digit sound value.
                int index = tmp.lastIndexOf(':');
                int tmpSound = Integer.parseInt(tmp.substring(0, index));
                int tmpLevel = Integer.parseInt(""+tmp.charAt(2));
                // Both values are assigned only after both parses succeed, so a failed parse
                // leaves both game settings as they were.
                game.soundOff = tmpSound;
                game.levelSetting = tmpLevel ;
                settingsStore.closeRecordStore();
            }
            catch (Exception e) { }
    }
}
