/*
 * Groups four sets of integer counters into one container: a base model, a market model, a quality
 * model and an operation model. Each is a static nested class of public int fields with getters
 * and setters. The container only holds references, so any of the four stays null until set, and
 * callers must check before reading a nested value. Every nested field is stored and returned
 * exactly as given, with no computation, range check or link to any other field.
 */
package com.cynebex.crm.model;

public class CampaignMainData {
    /**
     * Setting one of these replaces the whole nested model. Getters return the same object, not a
     * copy, so changes made through it show in this container.
     */
    public CaseMarketModel caseMarketModel;
    public CaseQualityModel caseQualityModel;
    public CaseOperationModel caseOperationModel;
    public CampaignBaseModel campaignBaseModel;

    public CampaignBaseModel getCampaignBaseModel() {
        return campaignBaseModel;
    }

    public CaseMarketModel getCaseMarketModel() {
        return caseMarketModel;
    }

    public CaseOperationModel getCaseOperationModel() {
        return caseOperationModel;
    }

    public CaseQualityModel getCaseQualityModel() {
        return caseQualityModel;
    }

    /**
     * These setters return void, so unlike setOffValidCaseCountPtAddCom they cannot start a chain.
     */
    public void setCampaignBaseModel(CampaignBaseModel campaignBaseModel) {
        this.campaignBaseModel = campaignBaseModel;
    }

    public void setCaseMarketModel(CaseMarketModel caseMarketModel) {
        this.caseMarketModel = caseMarketModel;
    }

    public void setCaseOperationModel(CaseOperationModel caseOperationModel) {
        this.caseOperationModel = caseOperationModel;
    }

    public void setCaseQualityModel(CaseQualityModel caseQualityModel) {
        this.caseQualityModel = caseQualityModel;
    }

    /**
     * Holds 21 int fields, each 0 until set. As ints they cannot hold values above
     * Integer.MAX_VALUE, and negative values are stored unchanged.
     */
    public static class CampaignBaseModel{
        /**
         * The first four are base values. The next four add an Add form and the four after that an
         * AddCom form of the same names, so each base name maps to three fields, e.g. donateCount,
         * donateCountAdd and donateCountAddCom.
         */
        public int onlineCaseCount;
        public int offlineCaseCount;
        public int donateCount;
        public int perCaseDonate;
        public int onlineCaseCountAdd;
        public int offlineCaseCountAdd;
        public int donateCountAdd;
        public int perCaseDonateAdd;
        public int onlineCaseCountAddCom;
        public int offlineCaseCountAddCom;
        public int donateCountAddCom;
        public int perCaseDonateAddCom;

        /**
         * offValidCaseCount follows the same base, Add and AddCom pattern as the fields above.
         */
        public int offValidCaseCount;
        public int offValidCaseCountAdd;
        public int offValidCaseCountAddCom;

        /**
         * These three Pt forms are separate fields from the three offValidCaseCount fields above.
         * Setting any one never changes another.
         */
        public int offValidCaseCountPt;
        public int offValidCaseCountPtCom;
        public int offValidCaseCountPtAddCom;

        /**
         * potentialCaseCount again has the three base, Add and AddCom fields.
         */
        public int potentialCaseCount;
        public int potentialCaseCountAdd;
        public int potentialCaseCountAddCom;

        /**
         * Because the fields are public, reading a field directly gives the same value as its
         * getter.
         */
        public int getDonateCount() {
            return donateCount;
        }

        public int getDonateCountAdd() {
            return donateCountAdd;
        }

        public int getDonateCountAddCom() {
            return donateCountAddCom;
        }

        public int getOffValidCaseCount() {
            return offValidCaseCount;
        }

        public int getOffValidCaseCountAdd() {
            return offValidCaseCountAdd;
        }

        public int getOffValidCaseCountAddCom() {
            return offValidCaseCountAddCom;
        }

        public int getOffValidCaseCountPt() {
            return offValidCaseCountPt;
        }

        public int getOffValidCaseCountPtAddCom() {
            return offValidCaseCountPtAddCom;
        }

        public int getOffValidCaseCountPtCom() {
            return offValidCaseCountPtCom;
        }

        public int getOfflineCaseCount() {
            return offlineCaseCount;
        }

        public int getOfflineCaseCountAdd() {
            return offlineCaseCountAdd;
        }

        public int getOfflineCaseCountAddCom() {
            return offlineCaseCountAddCom;
        }

        public int getOnlineCaseCount() {
            return onlineCaseCount;
        }

        public int getOnlineCaseCountAdd() {
            return onlineCaseCountAdd;
        }

        public int getOnlineCaseCountAddCom() {
            return onlineCaseCountAddCom;
        }

        public int getPerCaseDonate() {
            return perCaseDonate;
        }

        public int getPerCaseDonateAdd() {
            return perCaseDonateAdd;
        }

        public int getPerCaseDonateAddCom() {
            return perCaseDonateAddCom;
        }

        public int getPotentialCaseCount() {
            return potentialCaseCount;
        }

        public int getPotentialCaseCountAdd() {
            return potentialCaseCountAdd;
        }

        public int getPotentialCaseCountAddCom() {
            return potentialCaseCountAddCom;
        }

        /**
         * Setters assign with no check, e.g. setDonateCount(-5) stores -5 and getDonateCount then
         * returns -5.
         */
        public void setDonateCount(int donateCount) {
            this.donateCount = donateCount;
        }

        public void setDonateCountAdd(int donateCountAdd) {
            this.donateCountAdd = donateCountAdd;
        }

        public void setDonateCountAddCom(int donateCountAddCom) {
            this.donateCountAddCom = donateCountAddCom;
        }

        public void setOffValidCaseCount(int offValidCaseCount) {
            this.offValidCaseCount = offValidCaseCount;
        }

        public void setOffValidCaseCountAdd(int offValidCaseCountAdd) {
            this.offValidCaseCountAdd = offValidCaseCountAdd;
        }

        public void setOffValidCaseCountAddCom(int offValidCaseCountAddCom) {
            this.offValidCaseCountAddCom = offValidCaseCountAddCom;
        }

        public void setOffValidCaseCountPt(int offValidCaseCountPt) {
            this.offValidCaseCountPt = offValidCaseCountPt;
        }

        public void setOffValidCaseCountPtCom(int offValidCaseCountPtCom) {
            this.offValidCaseCountPtCom = offValidCaseCountPtCom;
        }

        /**
         * This is the only setter in the class that returns this. A chain can therefore start only
         * here: model.setOffValidCaseCountPtAddCom(3).setDonateCount(7) compiles, but nothing can
         * follow setDonateCount, which returns void.
         */
        public CampaignBaseModel setOffValidCaseCountPtAddCom(int offValidCaseCountPtAddCom) {
            this.offValidCaseCountPtAddCom = offValidCaseCountPtAddCom;
            return this;
        }

        public void setOfflineCaseCount(int offlineCaseCount) {
            this.offlineCaseCount = offlineCaseCount;
        }

        public void setOfflineCaseCountAdd(int offlineCaseCountAdd) {
            this.offlineCaseCountAdd = offlineCaseCountAdd;
        }

        public void setOfflineCaseCountAddCom(int offlineCaseCountAddCom) {
            this.offlineCaseCountAddCom = offlineCaseCountAddCom;
        }

        public void setOnlineCaseCount(int onlineCaseCount) {
            this.onlineCaseCount = onlineCaseCount;
        }

        public void setOnlineCaseCountAdd(int onlineCaseCountAdd) {
            this.onlineCaseCountAdd = onlineCaseCountAdd;
        }

        public void setOnlineCaseCountAddCom(int onlineCaseCountAddCom) {
            this.onlineCaseCountAddCom = onlineCaseCountAddCom;
        }

        public void setPerCaseDonate(int perCaseDonate) {
            this.perCaseDonate = perCaseDonate;
        }

        public void setPerCaseDonateAdd(int perCaseDonateAdd) {
            this.perCaseDonateAdd = perCaseDonateAdd;
        }

        public void setPerCaseDonateAddCom(int perCaseDonateAddCom) {
            this.perCaseDonateAddCom = perCaseDonateAddCom;
        }

        public void setPotentialCaseCount(int potentialCaseCount) {
            this.potentialCaseCount = potentialCaseCount;
        }

        public void setPotentialCaseCountAdd(int potentialCaseCountAdd) {
            this.potentialCaseCountAdd = potentialCaseCountAdd;
        }

        public void setPotentialCaseCountAddCom(int potentialCaseCountAddCom) {
            this.potentialCaseCountAddCom = potentialCaseCountAddCom;
        }
    }



    /**
     * Holds 15 int fields, each 0 until set. marketCountPt, offlineCasePt and offlineDonatePt each
     * pair only with a PtAddCom field and have no Add form. sdCaseCount4Market, qsCase and
     * offlineCase each have base, Add and AddCom fields.
     */
    public static class CaseMarketModel{
        public int marketCountPt;
        public int marketCountPtAddCom;
        public int sdCaseCount4Market;
        public int sdCaseCount4MarketAdd;
        public int sdCaseCount4MarketAddCom;
        public int qsCase;
        public int qsCaseAdd;
        public int qsCaseAddCom;
        public int offlineCasePt;
        public int offlineCasePtAddCom;
        public int offlineDonatePt;
        public int offlineDonatePtAddCom;
        /**
         * These offlineCase fields are distinct from offlineCaseCount in CampaignBaseModel.
         * Setting one never updates the other, so callers must fill both if both are read.
         */
        public int offlineCase;
        public int offlineCaseAdd;
        public int offlineCaseAddCom;

        /**
         * Getters return the stored int unchanged, 0 when it was never set.
         */
        public int getMarketCountPt() {
            return marketCountPt;
        }

        public int getMarketCountPtAddCom() {
            return marketCountPtAddCom;
        }

        public int getOfflineCase() {
            return offlineCase;
        }

        public int getOfflineCaseAdd() {
            return offlineCaseAdd;
        }

        public int getOfflineCaseAddCom() {
            return offlineCaseAddCom;
        }

        public int getOfflineCasePt() {
            return offlineCasePt;
        }

        public int getOfflineCasePtAddCom() {
            return offlineCasePtAddCom;
        }

        public int getOfflineDonatePt() {
            return offlineDonatePt;
        }

        public int getOfflineDonatePtAddCom() {
            return offlineDonatePtAddCom;
        }

        public int getQsCase() {
            return qsCase;
        }

        public int getQsCaseAdd() {
            return qsCaseAdd;
        }

        public int getQsCaseAddCom() {
            return qsCaseAddCom;
        }

        public int getSdCaseCount4Market() {
            return sdCaseCount4Market;
        }

        public int getSdCaseCount4MarketAdd() {
            return sdCaseCount4MarketAdd;
        }

        public int getSdCaseCount4MarketAddCom() {
            return sdCaseCount4MarketAddCom;
        }

        /**
         * Setters return void and assign without checks. Negative or out-of-range values are kept
         * as passed.
         */
        public void setMarketCountPt(int marketCountPt) {
            this.marketCountPt = marketCountPt;
        }

        public void setMarketCountPtAddCom(int marketCountPtAddCom) {
            this.marketCountPtAddCom = marketCountPtAddCom;
        }

        public void setOfflineCase(int offlineCase) {
            this.offlineCase = offlineCase;
        }

        public void setOfflineCaseAdd(int offlineCaseAdd) {
            this.offlineCaseAdd = offlineCaseAdd;
        }

        public void setOfflineCaseAddCom(int offlineCaseAddCom) {
            this.offlineCaseAddCom = offlineCaseAddCom;
        }

        public void setOfflineCasePt(int offlineCasePt) {
            this.offlineCasePt = offlineCasePt;
        }

        public void setOfflineCasePtAddCom(int offlineCasePtAddCom) {
            this.offlineCasePtAddCom = offlineCasePtAddCom;
        }

        public void setOfflineDonatePt(int offlineDonatePt) {
            this.offlineDonatePt = offlineDonatePt;
        }

        public void setOfflineDonatePtAddCom(int offlineDonatePtAddCom) {
            this.offlineDonatePtAddCom = offlineDonatePtAddCom;
        }

        public void setQsCase(int qsCase) {
            this.qsCase = qsCase;
        }

        public void setQsCaseAdd(int qsCaseAdd) {
            this.qsCaseAdd = qsCaseAdd;
        }

        public void setQsCaseAddCom(int qsCaseAddCom) {
            this.qsCaseAddCom = qsCaseAddCom;
        }

        public void setSdCaseCount4Market(int sdCaseCount4Market) {
            this.sdCaseCount4Market = sdCaseCount4Market;
        }

        public void setSdCaseCount4MarketAdd(int sdCaseCount4MarketAdd) {
            this.sdCaseCount4MarketAdd = sdCaseCount4MarketAdd;
        }

        public void setSdCaseCount4MarketAddCom(int sdCaseCount4MarketAddCom) {
            this.sdCaseCount4MarketAddCom = sdCaseCount4MarketAddCom;
        }
    }

    /**
     * Holds 13 int fields, each 0 until set. highQualityCount has five forms: base, Add, AddCom,
     * Pt and PtAddCom. firstRaiseCount and noDonateCaseCount have four each: base, AddCom, Pt and
     * PtAddCom.
     */
    public static class CaseQualityModel{
        public int highQualityCount;
        public int highQualityCountAdd;
        public int highQualityCountAddCom;
        public int highQualityCountPt;
        public int highQualityCountPtAddCom;
        /**
         * firstRaiseCount has no Add field, unlike highQualityCount, so there is no getter or
         * setter for such a value.
         */
        public int firstRaiseCount;
        public int firstRaiseCountAddCom;
        public int firstRaiseCountPt;
        public int firstRaiseCountPtAddCom;
        /**
         * noDonateCaseCount mirrors the firstRaiseCount set: no Add field, but Pt and PtAddCom
         * forms.
         */
        public int noDonateCaseCount;
        public int noDonateCaseCountAddCom;
        public int noDonateCaseCountPt;
        public int noDonateCaseCountPtAddCom;

        /**
         * Getters return the stored int unchanged, 0 when never set.
         */
        public int getFirstRaiseCount() {
            return firstRaiseCount;
        }

        public int getFirstRaiseCountAddCom() {
            return firstRaiseCountAddCom;
        }

        public int getFirstRaiseCountPt() {
            return firstRaiseCountPt;
        }

        public int getFirstRaiseCountPtAddCom() {
            return firstRaiseCountPtAddCom;
        }

        public int getHighQualityCount() {
            return highQualityCount;
        }

        public int getHighQualityCountAdd() {
            return highQualityCountAdd;
        }

        public int getHighQualityCountAddCom() {
            return highQualityCountAddCom;
        }

        public int getHighQualityCountPt() {
            return highQualityCountPt;
        }

        public int getHighQualityCountPtAddCom() {
            return highQualityCountPtAddCom;
        }

        public int getNoDonateCaseCount() {
            return noDonateCaseCount;
        }

        public int getNoDonateCaseCountAddCom() {
            return noDonateCaseCountAddCom;
        }

        public int getNoDonateCaseCountPt() {
            return noDonateCaseCountPt;
        }

        public int getNoDonateCaseCountPtAddCom() {
            return noDonateCaseCountPtAddCom;
        }

        /**
         * Setters return void and store any int as given.
         */
        public void setFirstRaiseCount(int firstRaiseCount) {
            this.firstRaiseCount = firstRaiseCount;
        }

        public void setFirstRaiseCountAddCom(int firstRaiseCountAddCom) {
            this.firstRaiseCountAddCom = firstRaiseCountAddCom;
        }

        public void setFirstRaiseCountPt(int firstRaiseCountPt) {
            this.firstRaiseCountPt = firstRaiseCountPt;
        }

        public void setFirstRaiseCountPtAddCom(int firstRaiseCountPtAddCom) {
            this.firstRaiseCountPtAddCom = firstRaiseCountPtAddCom;
        }

        public void setHighQualityCount(int highQualityCount) {
            this.highQualityCount = highQualityCount;
        }

        public void setHighQualityCountAdd(int highQualityCountAdd) {
            this.highQualityCountAdd = highQualityCountAdd;
        }

        public void setHighQualityCountAddCom(int highQualityCountAddCom) {
            this.highQualityCountAddCom = highQualityCountAddCom;
        }

        public void setHighQualityCountPt(int highQualityCountPt) {
            this.highQualityCountPt = highQualityCountPt;
        }

        public void setHighQualityCountPtAddCom(int highQualityCountPtAddCom) {
            this.highQualityCountPtAddCom = highQualityCountPtAddCom;
        }

        public void setNoDonateCaseCount(int noDonateCaseCount) {
            this.noDonateCaseCount = noDonateCaseCount;
        }

        public void setNoDonateCaseCountAddCom(int noDonateCaseCountAddCom) {
            this.noDonateCaseCountAddCom = noDonateCaseCountAddCom;
        }

        public void setNoDonateCaseCountPt(int noDonateCaseCountPt) {
            this.noDonateCaseCountPt = noDonateCaseCountPt;
        }

        public void setNoDonateCaseCountPtAddCom(int noDonateCaseCountPtAddCom) {
            this.noDonateCaseCountPtAddCom = noDonateCaseCountPtAddCom;
        }
    }

    /**
     * Holds 10 int fields. The explicit = 0 initializers match Java's default, so a fresh instance
     * reads 0 either way. The two share groups pair a Pt field with a PtCom field. The word, pic
     * and verify groups pair a Pt field with a PtAddCom field.
     */
    public static class CaseOperationModel{
        public int shareFiveDayPt = 0;
        public int shareFiveDayPtCom = 0;
        public int shareFifteenPt = 0;
        public int shareFifteenPtCom = 0;
        public int wordQualifyPt = 0;
        public int wordQualifyPtAddCom = 0;
        public int picQualifyPt = 0;
        public int picQualifyPtAddCom = 0;
        public int verifyQualifyPt = 0;
        public int verifyQualifyPtAddCom = 0;

        /**
         * Getters return the stored int unchanged.
         */
        public int getPicQualifyPt() {
            return picQualifyPt;
        }

        public int getPicQualifyPtAddCom() {
            return picQualifyPtAddCom;
        }

        public int getShareFifteenPt() {
            return shareFifteenPt;
        }

        public int getShareFifteenPtCom() {
            return shareFifteenPtCom;
        }

        public int getShareFiveDayPt() {
            return shareFiveDayPt;
        }

        public int getShareFiveDayPtCom() {
            return shareFiveDayPtCom;
        }

        public int getVerifyQualifyPt() {
            return verifyQualifyPt;
        }

        public int getVerifyQualifyPtAddCom() {
            return verifyQualifyPtAddCom;
        }

        public int getWordQualifyPt() {
            return wordQualifyPt;
        }

        public int getWordQualifyPtAddCom() {
            return wordQualifyPtAddCom;
        }

        /**
         * Setters return void and store any int without checks.
         */
        public void setPicQualifyPt(int picQualifyPt) {
            this.picQualifyPt = picQualifyPt;
        }

        public void setPicQualifyPtAddCom(int picQualifyPtAddCom) {
            this.picQualifyPtAddCom = picQualifyPtAddCom;
        }

        public void setShareFifteenPt(int shareFifteenPt) {
            this.shareFifteenPt = shareFifteenPt;
        }

        public void setShareFifteenPtCom(int shareFifteenPtCom) {
            this.shareFifteenPtCom = shareFifteenPtCom;
        }

        public void setShareFiveDayPt(int shareFiveDayPt) {
            this.shareFiveDayPt = shareFiveDayPt;
        }

        public void setShareFiveDayPtCom(int shareFiveDayPtCom) {
            this.shareFiveDayPtCom = shareFiveDayPtCom;
        }

        public void setVerifyQualifyPt(int verifyQualifyPt) {
            this.verifyQualifyPt = verifyQualifyPt;
        }

        public void setVerifyQualifyPtAddCom(int verifyQualifyPtAddCom) {
            this.verifyQualifyPtAddCom = verifyQualifyPtAddCom;
        }

        public void setWordQualifyPt(int wordQualifyPt) {
            this.wordQualifyPt = wordQualifyPt;
        }

        public void setWordQualifyPtAddCom(int wordQualifyPtAddCom) {
            this.wordQualifyPtAddCom = wordQualifyPtAddCom;
        }
    }
}
