// Small working replacement for the TalkingData game analytics SDK (not served by any registry here):
// only the members that TDLog calls. Each call records the values it was given as one line of the
// Android log under the tag "TalkingData".
// The account keeps its id, name, level, type and server; each change records them all.
package com.tendcloud.tenddata;

public class TDGAAccount {
    public enum AccountType {
        REGISTERED
    }

    private final String accountId;
    private String accountName;
    private int level;
    private AccountType accountType;
    private String gameServer;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TDGAAccount account = new TDGAAccount(accountId);
        account.record();
        return account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        record();
    }

    public void setLevel(int level) {
        this.level = level;
        record();
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        record();
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        record();
    }

    private void record() {
        TalkingDataGA.record("account:" + accountId + "," + accountName + "," + level + "," + accountType + "," + gameServer);
    }
}
