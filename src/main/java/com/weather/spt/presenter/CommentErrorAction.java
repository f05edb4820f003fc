package com.weather.spt.presenter;

/**
 * Sends delete request errors on to deleteListener.onError.
 */
class CommentErrorAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    CommentErrorAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleCommentError(Throwable throwable) {
        presenter.deleteListener.onError(throwable);
    }

    @Override
    public void call(Object object){
        this.handleCommentError((Throwable) object);
    }
}
