/*
 * Runs after the typing delay and snaps the typed quantity to the product's order rules through
 * roundUpToStep with moq and ioq. It also clears delayBeforeAdd.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.ShopDisplayUtils;

class GoodDetailQuantityFixer implements Runnable {

    final GoodDetailActivity activity;

    GoodDetailQuantityFixer(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.delayBeforeAdd = false;
        // The watcher is detached while the text is set, so this correction does not schedule
        // another delayed fix. It is reattached afterwards.
        activity.numEdit.removeTextChangedListener(activity.quantityWatcher);
        activity.numEdit.setText(ShopDisplayUtils.roundUpToStep(
                activity.numEdit.getText().toString().trim(),
                activity.good.getMoq(),
                activity.good.getIoq()
        ));
        activity.numEdit.addTextChangedListener(activity.quantityWatcher);
    }
}
