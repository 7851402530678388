package com.pelbelia.home.model;

import com.pelbelia.home.navigation.model.NavigationItem;
import com.pelbelia.home.navigation.model.NavigationLink;
import com.pelbelia.home.navigation.model.NavigationEntry;
import com.pelbelia.home.navigation.model.NavigationSection;
import com.pelbelia.home.navigation.model.NavigationTarget;
import com.pelbelia.home.navigation.model.NavigationGroup;
import com.pelbelia.home.navigation.model.NavigationNode;
import com.pelbelia.home.navigation.model.NavigationLeaf;
import com.pelbelia.home.navigation.model.NavigationButton;
import com.pelbelia.home.navigation.model.NavigationTile;
import com.pelbelia.home.navigation.model.NavigationBadge;
import com.pelbelia.home.navigation.model.NavigationHint;
import com.pelbelia.home.navigation.model.NavigationTag;
import com.pelbelia.home.navigation.model.NavigationMarker;
import com.pelbelia.home.navigation.model.NavigationFlag;
import com.pelbelia.home.navigation.model.NavigationSlot;
import com.pelbelia.home.navigation.model.NavigationPanel;
import com.pelbelia.home.navigation.model.NavigationRoute;
import com.pelbelia.home.navigation.model.NavigationCrumb;
import com.pelbelia.home.navigation.model.NavigationRail;
import com.pelbelia.home.navigation.model.NavigationDrawer;
import com.pelbelia.home.navigation.model.NavigationRow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model with one typed list per single-letter JSON key, A to X with J and Q skipped
 */
public class PageContent {
    /**
     * Every list starts empty through its initialiser, so a page without a given key still returns
     * an empty list rather than null
     */
    @Expose
    @SerializedName("A")
    private List<NavigationItem> listA=new ArrayList<>();
    @Expose
    @SerializedName("B")
    private List<NavigationLink> listB=new ArrayList<>();
    @Expose
    @SerializedName("C")
    private List<NavigationEntry> listC=new ArrayList<>();
    @Expose
    @SerializedName("D")
    private List<NavigationSection> listD=new ArrayList<>();
    @Expose
    @SerializedName("E")
    private List<NavigationTarget> listE=new ArrayList<>();
    @Expose
    @SerializedName("F")
    private List<NavigationGroup> listF=new ArrayList<>();
    @Expose
    @SerializedName("G")
    private List<NavigationNode> listG=new ArrayList<>();
    @Expose
    @SerializedName("H")
    private List<NavigationLeaf> listH=new ArrayList<>();
    @Expose
    @SerializedName("I")
    private List<NavigationButton> listI=new ArrayList<>();
    @Expose
    @SerializedName("K")
    private List<NavigationTile> listK=new ArrayList<>();
    @Expose
    @SerializedName("L")
    private List<NavigationBadge> listL=new ArrayList<>();
    @Expose
    @SerializedName("M")
    private List<NavigationHint> listM=new ArrayList<>();
    @Expose
    @SerializedName("N")
    private List<NavigationTag> listN=new ArrayList<>();
    @Expose
    @SerializedName("O")
    private List<NavigationMarker> listO=new ArrayList<>();
    @Expose
    @SerializedName("P")
    private List<NavigationFlag> listP=new ArrayList<>();
    /**
     * Key R follows P directly; there is no Q list
     */
    @Expose
    @SerializedName("R")
    private List<NavigationSlot> listR=new ArrayList<>();
    @Expose
    @SerializedName("S")
    private List<NavigationPanel> listS=new ArrayList<>();
    @Expose
    @SerializedName("T")
    private List<NavigationRoute> listT=new ArrayList<>();
    @Expose
    @SerializedName("U")
    private List<NavigationCrumb> listU=new ArrayList<>();

    /**
     * Setters store the given list by reference and accept null, so a null passed here makes the
     * matching getter return null
     */
    public void setListE(List<NavigationTarget> listE) {
        this.listE = listE;
    }

    public void setListF(List<NavigationGroup> listF) {
        this.listF = listF;
    }

    public void setListG(List<NavigationNode> listG) {
        this.listG = listG;
    }

    public void setListH(List<NavigationLeaf> listH) {
        this.listH = listH;
    }

    public void setListI(List<NavigationButton> listI) {
        this.listI = listI;
    }

    public void setListK(List<NavigationTile> listK) {
        this.listK = listK;
    }

    public void setListL(List<NavigationBadge> listL) {
        this.listL = listL;
    }

    public void setListM(List<NavigationHint> listM) {
        this.listM = listM;
    }

    public void setListN(List<NavigationTag> listN) {
        this.listN = listN;
    }

    public void setListO(List<NavigationMarker> listO) {
        this.listO = listO;
    }

    public void setListP(List<NavigationFlag> listP) {
        this.listP = listP;
    }

    public void setListR(List<NavigationSlot> listR) {
        this.listR = listR;
    }

    public void setListS(List<NavigationPanel> listS) {
        this.listS = listS;
    }

    public void setListT(List<NavigationRoute> listT) {
        this.listT = listT;
    }

    public void setListU(List<NavigationCrumb> listU) {
        this.listU = listU;
    }

    public void setListV(List<NavigationRail> listV) {
        this.listV = listV;
    }

    public void setListW(List<NavigationDrawer> listW) {
        this.listW = listW;
    }

    /**
     * V, W and X are declared after the setters but still take part in parsing, because Gson maps
     * fields whatever their position in the class
     */
    @Expose
    @SerializedName("V")
    private List<NavigationRail> listV=new ArrayList<>();
    @Expose
    @SerializedName("W")
    private List<NavigationDrawer> listW=new ArrayList<>();
    /**
     * X has a getter but no setter, so it can only be filled by parsing
     */
    @Expose
    @SerializedName("X")
    private List<NavigationRow> listX=new ArrayList<>();

    /**
     * Getters return the stored list itself, so a caller that changes it changes this page's
     * content
     */
    public List<NavigationItem> getListA() {
        return listA;
    }

    public List<NavigationLink> getListB() {
        return listB;
    }

    public List<NavigationEntry> getListC() {
        return listC;
    }

    public List<NavigationSection> getListD() {
        return listD;
    }

    public List<NavigationTarget> getListE() {
        return listE;
    }

    public List<NavigationGroup> getListF() {
        return listF;
    }

    public List<NavigationNode> getListG() {
        return listG;
    }

    public List<NavigationLeaf> getListH() {
        return listH;
    }

    public List<NavigationButton> getListI() {
        return listI;
    }

    public List<NavigationTile> getListK() {
        return listK;
    }

    public List<NavigationBadge> getListL() {
        return listL;
    }

    public List<NavigationHint> getListM() {
        return listM;
    }

    public List<NavigationTag> getListN() {
        return listN;
    }

    public List<NavigationMarker> getListO() {
        return listO;
    }

    public List<NavigationFlag> getListP() {
        return listP;
    }

    public List<NavigationSlot> getListR() {
        return listR;
    }

    public List<NavigationPanel> getListS() {
        return listS;
    }

    public List<NavigationRoute> getListT() {
        return listT;
    }

    public List<NavigationCrumb> getListU() {
        return listU;
    }

    public List<NavigationRail> getListV() {
        return listV;
    }

    public List<NavigationDrawer> getListW() {
        return listW;
    }

    public List<NavigationRow> getListX() {
        return listX;
    }

    public void setListA(List<NavigationItem> listA) {
        this.listA = listA;
    }

    public void setListB(List<NavigationLink> listB) {
        this.listB = listB;
    }

    public void setListC(List<NavigationEntry> listC) {
        this.listC = listC;
    }

    public void setListD(List<NavigationSection> listD) {
        this.listD = listD;
    }
}
