package com.unionpay;

/** Sets what the UnionPay stand-in answers (tests only); "cancel" is its own answer. */
public final class UnionPayAnswer {

    private UnionPayAnswer() {
    }

    public static void set(String answer) {
        UPPayAssistEx.answer = answer;
    }
}
