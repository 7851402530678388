/*
 * Holds page content read from JSON as one list per letter key, A to X without J or Q, each list
 * typed to that letter's entry class. Every list starts empty, and Gson fills each one from the
 * key named in its SerializedName. Getters return the stored lists themselves and setters replace
 * them, so callers share one list with this object rather than a copy. Every list except listX has
 * a setter.
 */
package com.pelbelia.home.model;

import com.pelbelia.home.navigation.model.LetterAEntry;
import com.pelbelia.home.navigation.model.LetterBEntry;
import com.pelbelia.home.navigation.model.LetterCEntry;
import com.pelbelia.home.navigation.model.LetterDEntry;
import com.pelbelia.home.navigation.model.LetterEEntry;
import com.pelbelia.home.navigation.model.LetterFEntry;
import com.pelbelia.home.navigation.model.LetterGEntry;
import com.pelbelia.home.navigation.model.LetterHEntry;
import com.pelbelia.home.navigation.model.LetterIEntry;
import com.pelbelia.home.navigation.model.LetterKEntry;
import com.pelbelia.home.navigation.model.LetterLEntry;
import com.pelbelia.home.navigation.model.LetterMEntry;
import com.pelbelia.home.navigation.model.LetterNEntry;
import com.pelbelia.home.navigation.model.LetterOEntry;
import com.pelbelia.home.navigation.model.LetterPEntry;
import com.pelbelia.home.navigation.model.LetterREntry;
import com.pelbelia.home.navigation.model.LetterSEntry;
import com.pelbelia.home.navigation.model.LetterTEntry;
import com.pelbelia.home.navigation.model.LetterUEntry;
import com.pelbelia.home.navigation.model.LetterVEntry;
import com.pelbelia.home.navigation.model.LetterWEntry;
import com.pelbelia.home.navigation.model.LetterXEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys with no field here, such as J or Q, are skipped when Gson reads the JSON, since Gson
 * ignores unknown keys by default.
 */
public class PageContent {
    /**
     * The empty default stays when the JSON lacks the key, as long as Gson builds the object
     * through its no-argument constructor; an explicit null in the JSON replaces it with null.
     */
    @Expose
    @SerializedName("A")
    private List<LetterAEntry> listA=new ArrayList<>();
    /**
     * Field names follow their key letter: listB is read from key B, and so on through listX.
     */
    @Expose
    @SerializedName("B")
    private List<LetterBEntry> listB=new ArrayList<>();
    @Expose
    @SerializedName("C")
    private List<LetterCEntry> listC=new ArrayList<>();
    @Expose
    @SerializedName("D")
    private List<LetterDEntry> listD=new ArrayList<>();
    @Expose
    @SerializedName("E")
    private List<LetterEEntry> listE=new ArrayList<>();
    @Expose
    @SerializedName("F")
    private List<LetterFEntry> listF=new ArrayList<>();
    @Expose
    @SerializedName("G")
    private List<LetterGEntry> listG=new ArrayList<>();
    @Expose
    @SerializedName("H")
    private List<LetterHEntry> listH=new ArrayList<>();
    @Expose
    @SerializedName("I")
    private List<LetterIEntry> listI=new ArrayList<>();
    @Expose
    @SerializedName("K")
    private List<LetterKEntry> listK=new ArrayList<>();
    @Expose
    @SerializedName("L")
    private List<LetterLEntry> listL=new ArrayList<>();
    @Expose
    @SerializedName("M")
    private List<LetterMEntry> listM=new ArrayList<>();
    @Expose
    @SerializedName("N")
    private List<LetterNEntry> listN=new ArrayList<>();
    @Expose
    @SerializedName("O")
    private List<LetterOEntry> listO=new ArrayList<>();
    @Expose
    @SerializedName("P")
    private List<LetterPEntry> listP=new ArrayList<>();
    @Expose
    @SerializedName("R")
    private List<LetterREntry> listR=new ArrayList<>();
    @Expose
    @SerializedName("S")
    private List<LetterSEntry> listS=new ArrayList<>();
    @Expose
    @SerializedName("T")
    private List<LetterTEntry> listT=new ArrayList<>();
    @Expose
    @SerializedName("U")
    private List<LetterUEntry> listU=new ArrayList<>();

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getListE.
     */
    public void setListE(List<LetterEEntry> listE) {
        this.listE = listE;
    }

    public void setListF(List<LetterFEntry> listF) {
        this.listF = listF;
    }

    public void setListG(List<LetterGEntry> listG) {
        this.listG = listG;
    }

    public void setListH(List<LetterHEntry> listH) {
        this.listH = listH;
    }

    public void setListI(List<LetterIEntry> listI) {
        this.listI = listI;
    }

    public void setListK(List<LetterKEntry> listK) {
        this.listK = listK;
    }

    public void setListL(List<LetterLEntry> listL) {
        this.listL = listL;
    }

    public void setListM(List<LetterMEntry> listM) {
        this.listM = listM;
    }

    public void setListN(List<LetterNEntry> listN) {
        this.listN = listN;
    }

    public void setListO(List<LetterOEntry> listO) {
        this.listO = listO;
    }

    public void setListP(List<LetterPEntry> listP) {
        this.listP = listP;
    }

    public void setListR(List<LetterREntry> listR) {
        this.listR = listR;
    }

    public void setListS(List<LetterSEntry> listS) {
        this.listS = listS;
    }

    public void setListT(List<LetterTEntry> listT) {
        this.listT = listT;
    }

    public void setListU(List<LetterUEntry> listU) {
        this.listU = listU;
    }

    /**
     * Like the other setters, this replaces listV outright; entries in the old list are not merged
     * into the new one.
     */
    public void setListV(List<LetterVEntry> listV) {
        this.listV = listV;
    }

    public void setListW(List<LetterWEntry> listW) {
        this.listW = listW;
    }

    /**
     * Declared after the setters; Gson maps each field by its SerializedName key, not by where the
     * field sits.
     */
    @Expose
    @SerializedName("V")
    private List<LetterVEntry> listV=new ArrayList<>();
    @Expose
    @SerializedName("W")
    private List<LetterWEntry> listW=new ArrayList<>();
    /**
     * listX has no setter, so after reading it changes only through the list that getListX
     * returns.
     */
    @Expose
    @SerializedName("X")
    private List<LetterXEntry> listX=new ArrayList<>();

    /**
     * Returns the live list; adding to it or removing from it changes this object's content for
     * every other holder.
     */
    public List<LetterAEntry> getListA() {
        return listA;
    }

    public List<LetterBEntry> getListB() {
        return listB;
    }

    public List<LetterCEntry> getListC() {
        return listC;
    }

    public List<LetterDEntry> getListD() {
        return listD;
    }

    /**
     * Returns whatever setListE stored last, which may be a list the caller still holds.
     */
    public List<LetterEEntry> getListE() {
        return listE;
    }

    public List<LetterFEntry> getListF() {
        return listF;
    }

    public List<LetterGEntry> getListG() {
        return listG;
    }

    public List<LetterHEntry> getListH() {
        return listH;
    }

    public List<LetterIEntry> getListI() {
        return listI;
    }

    public List<LetterKEntry> getListK() {
        return listK;
    }

    public List<LetterLEntry> getListL() {
        return listL;
    }

    public List<LetterMEntry> getListM() {
        return listM;
    }

    public List<LetterNEntry> getListN() {
        return listN;
    }

    public List<LetterOEntry> getListO() {
        return listO;
    }

    public List<LetterPEntry> getListP() {
        return listP;
    }

    public List<LetterREntry> getListR() {
        return listR;
    }

    public List<LetterSEntry> getListS() {
        return listS;
    }

    public List<LetterTEntry> getListT() {
        return listT;
    }

    public List<LetterUEntry> getListU() {
        return listU;
    }

    /**
     * The V and W getters follow the same rule: they return the list from Gson or from the last
     * setter call.
     */
    public List<LetterVEntry> getListV() {
        return listV;
    }

    public List<LetterWEntry> getListW() {
        return listW;
    }

    /**
     * Still the list Gson filled or the empty default, since nothing in this class replaces it.
     */
    public List<LetterXEntry> getListX() {
        return listX;
    }

    /**
     * Passing null here makes getListA return null, so after a setter call a caller cannot assume
     * the list is non-null.
     */
    public void setListA(List<LetterAEntry> listA) {
        this.listA = listA;
    }

    public void setListB(List<LetterBEntry> listB) {
        this.listB = listB;
    }

    public void setListC(List<LetterCEntry> listC) {
        this.listC = listC;
    }

    public void setListD(List<LetterDEntry> listD) {
        this.listD = listD;
    }
}
