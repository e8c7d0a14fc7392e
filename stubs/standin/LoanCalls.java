/*
 * Part of the shop's stand-in server (ShopServer): the loan applications of the supply-chain
 * finance form (FinanceActivity). Each is kept with the applicant's user id and the time.
 */
package standin;

import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LoanCalls {

    /** every application, oldest first */
    private final List<Map<String, String>> applications = new ArrayList<>();

    LoanCalls(ShopServer shop) {
        shop.on(ApiEndpoints.loanPath, this::apply);
    }

    /** borrowerPhone, borrowerName, borrowPurpose, amount (yuan, above 0). */
    private Object apply(ShopServer.Request r) throws ShopServer.Failure {
        Map<String, String> application = new LinkedHashMap<>();
        application.put("userid", r.user());
        for (String field : new String[]{"borrowerPhone", "borrowerName", "borrowPurpose", "amount"}) {
            if (r.str(field).trim().isEmpty()) {
                throw new ShopServer.Failure(400, "请填写完整的借款信息");
            }
            application.put(field, r.str(field).trim());
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(application.get("amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new ShopServer.Failure(400, "请输入正确的借款金额");
        }
        String id = "L" + (10001 + applications.size());
        application.put("id", id);
        application.put("createdDate", LocalDateTime.now().toString());
        applications.add(application);
        r.say("已收到" + application.get("borrowerName") + "的借款申请（" + amount.toPlainString() + "元，" + application.get("borrowPurpose") + "），编号" + id);
        return id;
    }
}
