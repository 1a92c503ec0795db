package at.privatra.sdk.token;

import android.text.TextUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class SessionHelper {
  private byte[] key;
  private LinkedHashMap<String, BCTokenDtoCardResponse> cards;
  private BCTokenPreferences store;

  protected SessionHelper(BCTokenPreferences store) {
    this.key = null;
    this.cards = null;
    this.store = store;
  }

  /// Load cards from local storage only if cards is null
  private void loadCards() {
    if (this.cards == null) {
      List<BCTokenDtoCardResponse> cardsList = this.store.getCards(this.key);
      this.cards = new LinkedHashMap<>();
      for (BCTokenDtoCardResponse card : cardsList) {
        this.cards.put(card.getReference(), card);
      }
    }
  }

  /// Set the key used to read and write the stored cards
  protected final void setKey(byte[] key) {
    this.key = key;
  }

  /// Clear the key and internally stored cards
  protected final void clearAll() {
    this.key = null;
    this.cards = null;
  }

  /// Removes a card with the given <b>reference</b> from internally stored cards and local storage.
  protected final void removeCard(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.remove(reference) != null) {
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
    }
  }

  /// Replaces all internally stored cards and cards in local storage with given cards.
  protected final void replaceCards(LinkedList<BCTokenDtoCardResponse> cards) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    LinkedHashMap<String, BCTokenDtoCardResponse> newCards = new LinkedHashMap<>();
    for (BCTokenDtoCardResponse card : cards) {
      if (BCCardState.valueOf(card.getState()) != BCCardState.DELETED) {
        if (this.cards.containsKey(card.getReference())) {
          BCTokenDtoCardResponse storedCard = this.cards.get(card.getReference());
          storedCard.update(card);
          newCards.put(storedCard.getReference(), storedCard);
        } else {
          newCards.put(card.getReference(), card);
        }
      }
    }
    this.cards = newCards;
    this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
  }

  /// Checks if user is unlocked.
  protected final void ensureUnlocked() throws BCTokenSDKLockedException {
    if (this.key == null) {
      throw new BCTokenSDKLockedException();
    }
  }

  /// Fetches cards from internally stored cards or local storage only if set.
  protected final LinkedList<BCCard> getCards() throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    LinkedList<BCCard> result = new LinkedList<>();
    for (Map.Entry<String, BCTokenDtoCardResponse> cardResponse : this.cards.entrySet()) {
      result.add(cardResponse.getValue().toBCCard());
    }
    return result;
  }

  /// Fetches the id of a single card by <b>reference</b> from internally stored cards or local storage only if set.
  protected final String getCardId(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    String result = null;
    BCTokenDtoCardResponse cardResponse = this.cards.get(reference);
    if (cardResponse != null) {
      result = cardResponse.getId();
    }
    return result;
  }

  /// Fetches single card by <b>reference</b> from internally stored cards or local storage only if set.
  protected final BCCard getCard(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCCard result = null;
    BCTokenDtoCardResponse cardResponse = this.cards.get(reference);
    if (cardResponse != null) {
      result = cardResponse.toBCCard();
    }
    return result;
  }

  /// Insert or update the given <b>card</b>
  protected final void upsertCard(BCTokenDtoCardResponse card) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();

    if (this.cards.containsKey(card.getReference())) {
      BCTokenDtoCardResponse existingCard = this.cards.get(card.getReference());
      existingCard.update(card);
    } else {
      this.cards.put(card.getReference(), card);
    }

    this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
  }

  /// Adds an usedToken for given card <b>reference</b>
  protected final void addUsedToken(String reference, BCTokenDtoUsedToken bcTokenDtoUsedToken) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.containsKey(reference)) {
      LinkedList<BCTokenDtoUsedToken> usedTokens = this.cards.get(reference).getUsedTokens();
      if (usedTokens == null) {
        usedTokens = new LinkedList<>();
      }
      usedTokens.add(bcTokenDtoUsedToken);
      this.cards.get(reference).setUsedTokens(usedTokens);
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Stored used tokens for " + reference + " in shared preferences " + TextUtils.join(", ", usedTokens));
    }
  }

  /// Adds an used ApToken for given card <b>reference</b>
  protected final void addUsedApToken(String reference, BCTokenDtoUsedToken bcTokenDtoUsedToken) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.containsKey(reference)) {
      LinkedList<BCTokenDtoUsedToken> usedApTokens = this.cards.get(reference).getUsedApTokens();
      if (usedApTokens == null) {
        usedApTokens = new LinkedList<>();
      }
      usedApTokens.add(bcTokenDtoUsedToken);
      this.cards.get(reference).setUsedApTokens(usedApTokens);
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Stored used ap tokens for " + reference + " in shared preferences " + TextUtils.join(", ", usedApTokens));
    }
  }

  /// Clears the used token
  protected final void clearUsedTokens(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.containsKey(reference)) {
      this.cards.get(reference).setUsedTokens(new LinkedList<>());
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Cleared used tokens for " + reference + " in shared preferences");
    }
  }

  /// Clears the used ap token
  protected final void clearUsedApTokens(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.containsKey(reference)) {
      this.cards.get(reference).setUsedApTokens(new LinkedList<>());
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Cleared used ap tokens for " + reference + " in shared preferences");
    }
  }

  /// Clears the offline ap barcodes
  protected final void clearOfflineApBarcodes(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCLog.d("BCTokenCardManager", "Clear offline ap barcodes for " + reference);
    if (this.cards.containsKey(reference)) {
      this.cards.get(reference).setOfflineApBarcodes(new LinkedList<>());
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Cleared offline ap barcodes for " + reference + " in shared preferences ");
    }
  }

  /// Fetches used tokens for a card by given <b>reference</b>.
  protected final LinkedList<BCTokenDtoUsedToken> getUsedTokens2(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCTokenDtoCardResponse cardResponse = null;
    if (this.cards.containsKey(reference)) {
      cardResponse = this.cards.get(reference);
    }
    if (cardResponse != null && cardResponse.getUsedTokens() != null) {
      return cardResponse.getUsedTokens();
    } else {
      return new LinkedList<>();
    }
  }

  /// Fetches used ap tokens for a card by given <b>reference</b>.
  protected final LinkedList<BCTokenDtoUsedToken> getUsedApTokens2(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCTokenDtoCardResponse cardResponse = null;
    if (this.cards.containsKey(reference)) {
      cardResponse = this.cards.get(reference);
    }
    if (cardResponse != null && cardResponse.getUsedApTokens() != null) {
      return cardResponse.getUsedApTokens();
    } else {
      return new LinkedList<>();
    }
  }

  /// Store barcodes for a card by given <b>reference</b>.
  /// This should always replace existing barcodes of this card.
  protected final void storeBarcodes(String reference, LinkedList<BCTokenDtoBarcodeResponse> barcodes) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      this.cards.get(reference).setOfflineBarcodes(barcodes);
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Stored barcodes for " + reference + " in shared preferences " + TextUtils.join(", ", barcodes));
    }
  }

  /// Store ap barcodes for a card by given <b>reference</b>.
  /// This should always replace existing barcodes of this card.
  protected final void storeApBarcodes(String reference, LinkedList<BCTokenDtoBarcodeResponse> barcodes) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      this.cards.get(reference).setOfflineApBarcodes(barcodes);
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Stored ap barcodes for " + reference + " in shared preferences " + TextUtils.join(", ", barcodes));
    }
  }

  ///Set portalUrl2
  protected final void setPortalUrl2(String reference, String portalUrl) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      this.cards.get(reference).setPortalUrl(portalUrl);
      this.store.setCards(this.key, new LinkedList<>(this.cards.values()));
      BCLog.d("BCTokenCardManager", "Stored portalUrl for " + reference + " in shared preferences " + portalUrl);
    }
  }

  /// Validate the barcode related to the <b>reference</b> in the locally stored cards.
  protected final void validateBarcodes(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCLog.d("BCTokenCardManager", "Validate barcodes for " + reference);
    if (cards.containsKey(reference)) {
      // validate barcodes
      LinkedList<BCTokenDtoBarcodeResponse> barcodes = this.cards.get(reference).getOfflineBarcodes();
      if(barcodes != null && barcodes.size() > 0){
        // valid barcodes
        Date now = new Date();
        LinkedList<BCTokenDtoBarcodeResponse> validBarcodes = new LinkedList<>();
        for (BCTokenDtoBarcodeResponse barcode : barcodes) {
          if(barcode.getValidUntil() != null && barcode.getValidUntil().after(now)) {
            validBarcodes.addLast(barcode);
          }
        }
        this.storeBarcodes(reference, validBarcodes);
      }
    }
  }

  /// Validate the ap barcodes related to the <b>reference</b> in the locally stored cards.
  protected final void validateApBarcodes(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    BCLog.d("BCTokenCardManager", "Validate ap barcodes for " + reference);
    if (this.cards.containsKey(reference)) {
      // validate barcodes
      LinkedList<BCTokenDtoBarcodeResponse> barcodes = this.cards.get(reference).getOfflineApBarcodes();
      if(barcodes != null && barcodes.size() > 0){
        // valid barcodes
        Date now = new Date();
        LinkedList<BCTokenDtoBarcodeResponse> validBarcodes = new LinkedList<>();
        for (BCTokenDtoBarcodeResponse barcode : barcodes) {
          if(barcode.getValidUntil() != null && barcode.getValidUntil().after(now)) {
            validBarcodes.addLast(barcode);
          }
        }
        this.storeApBarcodes(reference, validBarcodes);
      }
    }
  }

  /// Pops an ap barcode for a card by given <b>reference</b>.
  /// This should retrieve one ap barcode and remove it from the existing ap barcodes.
  protected final String popApBarcode(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (this.cards.containsKey(reference)) {
      // pop card ap barcode from shared preferences
      LinkedList<BCTokenDtoBarcodeResponse> barcodes = this.cards.get(reference).getOfflineApBarcodes();
      if (barcodes != null && barcodes.size() > 0) {
        BCTokenDtoBarcodeResponse barcode = barcodes.pop();
        BCLog.d("BCTokenCardManager", "Pop ap barcode for " + reference + ": " + barcode.toString());
        // store apBarcodes in preferences
        this.storeApBarcodes(reference, barcodes);
        return barcode.getBarcode();
      }
    }
    BCLog.d("BCTokenCardManager", "Pop ap barcode for " + reference + ": null");
    return null;
  }

  /// Pops barcode for a card by given <b>reference</b>.
  /// This should retrieve one barcode and remove it from the existing barcodes.
  protected final String popBarcode(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      // pop card barcode from shared preferences
      LinkedList<BCTokenDtoBarcodeResponse> barcodes = this.cards.get(reference).getOfflineBarcodes();
      if (barcodes != null && barcodes.size() > 0) {
        BCTokenDtoBarcodeResponse barcode = barcodes.pop();
        BCLog.d("BCTokenCardManager", "Pop barcode for " + reference + ": " + barcode.toString());
        // store barcodes in preferences
        this.storeBarcodes(reference, barcodes);
        return barcode.getBarcode();
      }
    }
    BCLog.d("BCTokenCardManager", "Pop barcode for " + reference + ": null");
    return null;
  }

  /// Returns a String representing the barcodes for a card by given <b>reference</b>.
  protected final String getOfflineBarcodesString(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      LinkedList<BCTokenDtoBarcodeResponse> offlineBarcodes = this.cards.get(reference).getOfflineBarcodes();
      if(offlineBarcodes != null){
        // separate multiple barcodes with comma (,)
        boolean isEnd = true;
        StringBuilder sb = new StringBuilder();
        for (BCTokenDtoBarcodeResponse barcode : offlineBarcodes) {
          if (isEnd) {
            isEnd = false;
          } else {
            sb.append(",");
          }
          sb.append(barcode.getBarcode());
        }
        return sb.toString();
      }
    }
    return "";
  }

  /// Returns a String representing the ap barcodes for a card by given <b>reference</b>.
  protected final String getOfflineApBarcodesString(String reference) throws BCTokenSDKLockedException {
    this.ensureUnlocked();
    this.loadCards();
    if (cards.containsKey(reference)) {
      LinkedList<BCTokenDtoBarcodeResponse> offlineBarcodes = this.cards.get(reference).getOfflineApBarcodes();
      if(offlineBarcodes != null){
        // separate multiple barcodes with comma (,)
        boolean isEnd = true;
        StringBuilder sb = new StringBuilder();
        for (BCTokenDtoBarcodeResponse barcode : offlineBarcodes) {
          if (isEnd) {
            isEnd = false;
          } else {
            sb.append(",");
          }
          sb.append(barcode.getBarcode());
        }
        return sb.toString();
      }
    }
    return "";
  }
}
