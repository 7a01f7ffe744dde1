/*
 * Wraps the fragment_passport_details layout and exposes its root ConstraintLayout plus 132 child
 * views, each as a final typed field. The one-argument inflate calls the three-argument one, which
 * inflates the layout and hands the tree to bind. bind looks up every child by its R.id value in a
 * fixed order and stops at the first lookup that returns null, turning that id into a
 * NullPointerException that names the resource. Only when all 132 lookups succeed does bind call
 * the private constructor, which copies each reference into its field. An instance keeps no state
 * beyond those references, so callers read fields such as valueTitle or passportDetailsNext
 * directly once inflate or bind has returned.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Implements ViewBinding, so getRoot returns the layout root and every other view is reached
 * through a public field. The constructor is private, so instances come only from the static
 * inflate and bind methods, and each instance is tied to the single view tree it was bound from.
 * Binding the same tree twice gives two objects whose fields point at the same view objects, so a
 * change made through one is visible through the other.
 */
public final class FragmentPassportDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores it by casting the view it was given
   * to ConstraintLayout, so a tree whose top view is another class throws ClassCastException
   * during bind instead of producing a binding. The field is private and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven CardView fields, each found through a card_view_ id in bind. They are typed as
   * CardView rather than View, so a caller can set card properties without casting. If the layout
   * ever puts one of these ids on a view of another class, the assignment in bind throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final CardView cardViewAdditionalDocumentInformation;

  @NonNull
  public final CardView cardViewAdditionalPersonInformation;

  @NonNull
  public final CardView cardViewAuthentication;

  @NonNull
  public final CardView cardViewDocumentSigningCertificate;

  @NonNull
  public final CardView cardViewDocuments;

  @NonNull
  public final CardView cardViewPerson;

  @NonNull
  public final CardView cardViewWarning;

  /**
   * Typed as AppCompatImageView, while iconWarning and the image-valued value fields are plain
   * ImageView. bind finds it through the camel-case id R.id.iconPhoto, not through the snake-case
   * form that most ids here use, so the layout must declare the id spelled exactly as iconPhoto.
   */
  @NonNull
  public final AppCompatImageView iconPhoto;

  /**
   * Found through the camel-case id R.id.iconWarning. Together with cardViewWarning,
   * textWarningTitle and textWarningMessage it forms the group of fields named for a warning.
   * Nothing in this class shows, hides or fills these views, so they keep whatever the layout
   * declares until a caller changes them.
   */
  @NonNull
  public final ImageView iconWarning;

  /**
   * First of 42 TextView label fields, all found through label_ ids. Most labels pair by name with
   * a row field and a value field, for example labelActive, rowActive and valueActive. Five labels
   * have no row field of the same name: labelAdditionalDocumentInformation,
   * labelAdditionalPersonInformation, labelAuthentication, labelDocumentSigningCertificate and
   * labelPersonalDocuments.
   */
  @NonNull
  public final TextView labelActive;

  @NonNull
  public final TextView labelAdditionalDocumentInformation;

  @NonNull
  public final TextView labelAdditionalPersonInformation;

  @NonNull
  public final TextView labelAuthentication;

  /**
   * The value field matching this label, valueBac, is an ImageView, not a TextView, so that row's
   * content is set as an image rather than as text. The same holds for the Active, Chip,
   * DocumentSigning, Eac, Pace and Passive label, row and value groups.
   */
  @NonNull
  public final TextView labelBac;

  @NonNull
  public final TextView labelChip;

  @NonNull
  public final TextView labelCustody;

  @NonNull
  public final TextView labelDateIssue;

  @NonNull
  public final TextView labelDateOfBirth;

  @NonNull
  public final TextView labelDatePersonalization;

  @NonNull
  public final TextView labelDocumentSigning;

  @NonNull
  public final TextView labelDocumentSigningCertificate;

  /**
   * The issuer, subject, valid-from and valid-to labels use the DocumentSigningCertificate stem,
   * but their row fields and ids drop Signing and are named rowDocumentCertificateIssuer and so
   * on. The public key algorithm, serial number, signature algorithm and thumbprint rows keep the
   * full stem, and all eight value fields keep it too. Any rename has to follow each field's own
   * id, not a pattern taken from its neighbours.
   */
  @NonNull
  public final TextView labelDocumentSigningCertificateIssuer;

  @NonNull
  public final TextView labelDocumentSigningCertificatePublicKeyAlgorithm;

  @NonNull
  public final TextView labelDocumentSigningCertificateSerialNumber;

  @NonNull
  public final TextView labelDocumentSigningCertificateSignatureAlgorithm;

  @NonNull
  public final TextView labelDocumentSigningCertificateSubject;

  @NonNull
  public final TextView labelDocumentSigningCertificateThumbprint;

  @NonNull
  public final TextView labelDocumentSigningCertificateValidFrom;

  @NonNull
  public final TextView labelDocumentSigningCertificateValidTo;

  @NonNull
  public final TextView labelEac;

  @NonNull
  public final TextView labelEndorsements;

  @NonNull
  public final TextView labelExpirationDate;

  @NonNull
  public final TextView labelIssuingAuthority;

  @NonNull
  public final TextView labelIssuingState;

  @NonNull
  public final TextView labelNamesOtherPersons;

  @NonNull
  public final TextView labelNationality;

  @NonNull
  public final TextView labelOtherNames;

  @NonNull
  public final TextView labelOtherTdNumbers;

  @NonNull
  public final TextView labelPace;

  @NonNull
  public final TextView labelPassive;

  /**
   * Its row field is rowPassport, not rowPassportNumber, while the value field is
   * valuePassportNumber. This is the one label, row and value triple here whose three names don't
   * share the same ending.
   */
  @NonNull
  public final TextView labelPassportNumber;

  @NonNull
  public final TextView labelPermanentAddress;

  @NonNull
  public final TextView labelPersonalDocuments;

  @NonNull
  public final TextView labelPersonalNumber;

  @NonNull
  public final TextView labelPersonalSummary;

  @NonNull
  public final TextView labelPlaceOfBirth;

  @NonNull
  public final TextView labelProfession;

  @NonNull
  public final TextView labelSystemSerialNumber;

  @NonNull
  public final TextView labelTaxExit;

  @NonNull
  public final TextView labelTelephone;

  @NonNull
  public final TextView labelTitle;

  /**
   * Two Button fields, found through passport_details_next and passport_details_skip. No click
   * listener or other behaviour is attached in this class, so whatever the buttons do is set by a
   * caller after binding.
   */
  @NonNull
  public final Button passportDetailsNext;

  @NonNull
  public final Button passportDetailsSkip;

  /**
   * First of 37 TableRow fields, found through row_ ids. Each row held as its own field lets a
   * caller change that row's visibility or other properties without searching the tree again.
   * Every row name matches a label name, except that rowPassport stands beside
   * labelPassportNumber.
   */
  @NonNull
  public final TableRow rowActive;

  @NonNull
  public final TableRow rowBac;

  @NonNull
  public final TableRow rowChip;

  @NonNull
  public final TableRow rowCustody;

  @NonNull
  public final TableRow rowDateIssue;

  @NonNull
  public final TableRow rowDateOfBirth;

  @NonNull
  public final TableRow rowDatePersonalization;

  /**
   * This row and the next three use the shorter DocumentCertificate stem in both the field name
   * and the id, so a search for document_signing_certificate_issuer among the row ids finds
   * nothing.
   */
  @NonNull
  public final TableRow rowDocumentCertificateIssuer;

  @NonNull
  public final TableRow rowDocumentCertificateSubject;

  @NonNull
  public final TableRow rowDocumentCertificateValidFrom;

  @NonNull
  public final TableRow rowDocumentCertificateValidTo;

  @NonNull
  public final TableRow rowDocumentSigning;

  @NonNull
  public final TableRow rowDocumentSigningCertificatePublicKeyAlgorithm;

  @NonNull
  public final TableRow rowDocumentSigningCertificateSerialNumber;

  @NonNull
  public final TableRow rowDocumentSigningCertificateSignatureAlgorithm;

  @NonNull
  public final TableRow rowDocumentSigningCertificateThumbprint;

  @NonNull
  public final TableRow rowEac;

  @NonNull
  public final TableRow rowEndorsements;

  @NonNull
  public final TableRow rowExpirationDate;

  @NonNull
  public final TableRow rowIssuingAuthority;

  @NonNull
  public final TableRow rowIssuingState;

  @NonNull
  public final TableRow rowNamesOtherPersons;

  @NonNull
  public final TableRow rowNationality;

  @NonNull
  public final TableRow rowOtherNames;

  @NonNull
  public final TableRow rowOtherTdNumbers;

  @NonNull
  public final TableRow rowPace;

  @NonNull
  public final TableRow rowPassive;

  @NonNull
  public final TableRow rowPassport;

  @NonNull
  public final TableRow rowPermanentAddress;

  @NonNull
  public final TableRow rowPersonalNumber;

  @NonNull
  public final TableRow rowPersonalSummary;

  @NonNull
  public final TableRow rowPlaceOfBirth;

  @NonNull
  public final TableRow rowProfession;

  @NonNull
  public final TableRow rowSystemSerialNumber;

  @NonNull
  public final TableRow rowTaxExit;

  @NonNull
  public final TableRow rowTelephone;

  @NonNull
  public final TableRow rowTitle;

  /**
   * Two TextView fields found through the camel-case ids textWarningMessage and textWarningTitle.
   * Their text comes from the layout until a caller sets it, because this class writes no content
   * into any view.
   */
  @NonNull
  public final TextView textWarningMessage;

  @NonNull
  public final TextView textWarningTitle;

  /**
   * First of 40 value fields. Seven of them are ImageView: valueActive, valueBac, valueChip,
   * valueDocumentSigning, valueEac, valuePace and valuePassive. The other 33 are TextView. Code
   * that fills the screen has to set images on the first group and text on the second. Changing a
   * field's type here without changing the view class in the layout makes bind throw
   * ClassCastException at that lookup.
   */
  @NonNull
  public final ImageView valueActive;

  @NonNull
  public final ImageView valueBac;

  @NonNull
  public final ImageView valueChip;

  @NonNull
  public final TextView valueCustody;

  /**
   * Found through value_DOB, the only value_ id with capital letters. It exists beside
   * valueDateOfBirth, which has its own id value_date_of_birth, so the two are separate views and
   * writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView valueDOB;

  @NonNull
  public final TextView valueDateIssue;

  @NonNull
  public final TextView valueDateOfBirth;

  @NonNull
  public final TextView valueDatePersonalization;

  @NonNull
  public final ImageView valueDocumentSigning;

  @NonNull
  public final TextView valueDocumentSigningCertificateIssuer;

  @NonNull
  public final TextView valueDocumentSigningCertificatePublicKeyAlgorithm;

  @NonNull
  public final TextView valueDocumentSigningCertificateSerialNumber;

  @NonNull
  public final TextView valueDocumentSigningCertificateSignatureAlgorithm;

  @NonNull
  public final TextView valueDocumentSigningCertificateSubject;

  @NonNull
  public final TextView valueDocumentSigningCertificateThumbprint;

  @NonNull
  public final TextView valueDocumentSigningCertificateValidFrom;

  @NonNull
  public final TextView valueDocumentSigningCertificateValidTo;

  @NonNull
  public final ImageView valueEac;

  @NonNull
  public final TextView valueEndorsements;

  @NonNull
  public final TextView valueExpirationDate;

  /**
   * valueGender, valueName and valueDOB are the three value fields with no label or row field of
   * the same name. The other 37 value fields each match a row.
   */
  @NonNull
  public final TextView valueGender;

  @NonNull
  public final TextView valueIssuingAuthority;

  @NonNull
  public final TextView valueIssuingState;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final TextView valueNamesOtherPersons;

  @NonNull
  public final TextView valueNationality;

  @NonNull
  public final TextView valueOtherNames;

  @NonNull
  public final TextView valueOtherTdNumbers;

  @NonNull
  public final ImageView valuePace;

  @NonNull
  public final ImageView valuePassive;

  @NonNull
  public final TextView valuePassportNumber;

  @NonNull
  public final TextView valuePermanentAddress;

  @NonNull
  public final TextView valuePersonalNumber;

  @NonNull
  public final TextView valuePersonalSummary;

  @NonNull
  public final TextView valuePlaceOfBirth;

  @NonNull
  public final TextView valueProfession;

  @NonNull
  public final TextView valueSystemSerialNumber;

  @NonNull
  public final TextView valueTaxExit;

  @NonNull
  public final TextView valueTelephone;

  @NonNull
  public final TextView valueTitle;

  /**
   * Takes the root followed by the 132 child views, in exactly the order the fields are declared,
   * and bind passes them in that same order. Many neighbouring parameters share a type, such as
   * long runs of TextView or TableRow, so swapping two arguments in the call would still compile
   * and would quietly put a view in the wrong field. Any edit must change the parameter list, the
   * assignments and the call in bind together.
   */
  private FragmentPassportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAdditionalDocumentInformation,
      @NonNull CardView cardViewAdditionalPersonInformation,
      @NonNull CardView cardViewAuthentication,
      @NonNull CardView cardViewDocumentSigningCertificate, @NonNull CardView cardViewDocuments,
      @NonNull CardView cardViewPerson, @NonNull CardView cardViewWarning,
      @NonNull AppCompatImageView iconPhoto, @NonNull ImageView iconWarning,
      @NonNull TextView labelActive, @NonNull TextView labelAdditionalDocumentInformation,
      @NonNull TextView labelAdditionalPersonInformation, @NonNull TextView labelAuthentication,
      @NonNull TextView labelBac, @NonNull TextView labelChip, @NonNull TextView labelCustody,
      @NonNull TextView labelDateIssue, @NonNull TextView labelDateOfBirth,
      @NonNull TextView labelDatePersonalization, @NonNull TextView labelDocumentSigning,
      @NonNull TextView labelDocumentSigningCertificate,
      @NonNull TextView labelDocumentSigningCertificateIssuer,
      @NonNull TextView labelDocumentSigningCertificatePublicKeyAlgorithm,
      @NonNull TextView labelDocumentSigningCertificateSerialNumber,
      @NonNull TextView labelDocumentSigningCertificateSignatureAlgorithm,
      @NonNull TextView labelDocumentSigningCertificateSubject,
      @NonNull TextView labelDocumentSigningCertificateThumbprint,
      @NonNull TextView labelDocumentSigningCertificateValidFrom,
      @NonNull TextView labelDocumentSigningCertificateValidTo, @NonNull TextView labelEac,
      @NonNull TextView labelEndorsements, @NonNull TextView labelExpirationDate,
      @NonNull TextView labelIssuingAuthority, @NonNull TextView labelIssuingState,
      @NonNull TextView labelNamesOtherPersons, @NonNull TextView labelNationality,
      @NonNull TextView labelOtherNames, @NonNull TextView labelOtherTdNumbers,
      @NonNull TextView labelPace, @NonNull TextView labelPassive,
      @NonNull TextView labelPassportNumber, @NonNull TextView labelPermanentAddress,
      @NonNull TextView labelPersonalDocuments, @NonNull TextView labelPersonalNumber,
      @NonNull TextView labelPersonalSummary, @NonNull TextView labelPlaceOfBirth,
      @NonNull TextView labelProfession, @NonNull TextView labelSystemSerialNumber,
      @NonNull TextView labelTaxExit, @NonNull TextView labelTelephone,
      @NonNull TextView labelTitle, @NonNull Button passportDetailsNext,
      @NonNull Button passportDetailsSkip, @NonNull TableRow rowActive, @NonNull TableRow rowBac,
      @NonNull TableRow rowChip, @NonNull TableRow rowCustody, @NonNull TableRow rowDateIssue,
      @NonNull TableRow rowDateOfBirth, @NonNull TableRow rowDatePersonalization,
      @NonNull TableRow rowDocumentCertificateIssuer,
      @NonNull TableRow rowDocumentCertificateSubject,
      @NonNull TableRow rowDocumentCertificateValidFrom,
      @NonNull TableRow rowDocumentCertificateValidTo, @NonNull TableRow rowDocumentSigning,
      @NonNull TableRow rowDocumentSigningCertificatePublicKeyAlgorithm,
      @NonNull TableRow rowDocumentSigningCertificateSerialNumber,
      @NonNull TableRow rowDocumentSigningCertificateSignatureAlgorithm,
      @NonNull TableRow rowDocumentSigningCertificateThumbprint, @NonNull TableRow rowEac,
      @NonNull TableRow rowEndorsements, @NonNull TableRow rowExpirationDate,
      @NonNull TableRow rowIssuingAuthority, @NonNull TableRow rowIssuingState,
      @NonNull TableRow rowNamesOtherPersons, @NonNull TableRow rowNationality,
      @NonNull TableRow rowOtherNames, @NonNull TableRow rowOtherTdNumbers, @NonNull TableRow rowPace,
      @NonNull TableRow rowPassive, @NonNull TableRow rowPassport,
      @NonNull TableRow rowPermanentAddress, @NonNull TableRow rowPersonalNumber,
      @NonNull TableRow rowPersonalSummary, @NonNull TableRow rowPlaceOfBirth,
      @NonNull TableRow rowProfession, @NonNull TableRow rowSystemSerialNumber,
      @NonNull TableRow rowTaxExit, @NonNull TableRow rowTelephone, @NonNull TableRow rowTitle,
      @NonNull TextView textWarningMessage, @NonNull TextView textWarningTitle,
      @NonNull ImageView valueActive, @NonNull ImageView valueBac, @NonNull ImageView valueChip,
      @NonNull TextView valueCustody, @NonNull TextView valueDOB, @NonNull TextView valueDateIssue,
      @NonNull TextView valueDateOfBirth, @NonNull TextView valueDatePersonalization,
      @NonNull ImageView valueDocumentSigning,
      @NonNull TextView valueDocumentSigningCertificateIssuer,
      @NonNull TextView valueDocumentSigningCertificatePublicKeyAlgorithm,
      @NonNull TextView valueDocumentSigningCertificateSerialNumber,
      @NonNull TextView valueDocumentSigningCertificateSignatureAlgorithm,
      @NonNull TextView valueDocumentSigningCertificateSubject,
      @NonNull TextView valueDocumentSigningCertificateThumbprint,
      @NonNull TextView valueDocumentSigningCertificateValidFrom,
      @NonNull TextView valueDocumentSigningCertificateValidTo, @NonNull ImageView valueEac,
      @NonNull TextView valueEndorsements, @NonNull TextView valueExpirationDate,
      @NonNull TextView valueGender, @NonNull TextView valueIssuingAuthority,
      @NonNull TextView valueIssuingState, @NonNull TextView valueName,
      @NonNull TextView valueNamesOtherPersons, @NonNull TextView valueNationality,
      @NonNull TextView valueOtherNames, @NonNull TextView valueOtherTdNumbers,
      @NonNull ImageView valuePace, @NonNull ImageView valuePassive,
      @NonNull TextView valuePassportNumber, @NonNull TextView valuePermanentAddress,
      @NonNull TextView valuePersonalNumber, @NonNull TextView valuePersonalSummary,
      @NonNull TextView valuePlaceOfBirth, @NonNull TextView valueProfession,
      @NonNull TextView valueSystemSerialNumber, @NonNull TextView valueTaxExit,
      @NonNull TextView valueTelephone, @NonNull TextView valueTitle) {
    // Each assignment only copies a reference. No view is created, changed or checked here,
    // because bind has already rejected a null result for every child view before calling this
    // constructor.
    this.rootView = rootView;
    this.cardViewAdditionalDocumentInformation = cardViewAdditionalDocumentInformation;
    this.cardViewAdditionalPersonInformation = cardViewAdditionalPersonInformation;
    this.cardViewAuthentication = cardViewAuthentication;
    this.cardViewDocumentSigningCertificate = cardViewDocumentSigningCertificate;
    this.cardViewDocuments = cardViewDocuments;
    this.cardViewPerson = cardViewPerson;
    this.cardViewWarning = cardViewWarning;
    this.iconPhoto = iconPhoto;
    this.iconWarning = iconWarning;
    this.labelActive = labelActive;
    this.labelAdditionalDocumentInformation = labelAdditionalDocumentInformation;
    this.labelAdditionalPersonInformation = labelAdditionalPersonInformation;
    this.labelAuthentication = labelAuthentication;
    this.labelBac = labelBac;
    this.labelChip = labelChip;
    this.labelCustody = labelCustody;
    this.labelDateIssue = labelDateIssue;
    this.labelDateOfBirth = labelDateOfBirth;
    this.labelDatePersonalization = labelDatePersonalization;
    this.labelDocumentSigning = labelDocumentSigning;
    this.labelDocumentSigningCertificate = labelDocumentSigningCertificate;
    this.labelDocumentSigningCertificateIssuer = labelDocumentSigningCertificateIssuer;
    this.labelDocumentSigningCertificatePublicKeyAlgorithm = labelDocumentSigningCertificatePublicKeyAlgorithm;
    this.labelDocumentSigningCertificateSerialNumber = labelDocumentSigningCertificateSerialNumber;
    this.labelDocumentSigningCertificateSignatureAlgorithm = labelDocumentSigningCertificateSignatureAlgorithm;
    this.labelDocumentSigningCertificateSubject = labelDocumentSigningCertificateSubject;
    this.labelDocumentSigningCertificateThumbprint = labelDocumentSigningCertificateThumbprint;
    this.labelDocumentSigningCertificateValidFrom = labelDocumentSigningCertificateValidFrom;
    this.labelDocumentSigningCertificateValidTo = labelDocumentSigningCertificateValidTo;
    this.labelEac = labelEac;
    this.labelEndorsements = labelEndorsements;
    this.labelExpirationDate = labelExpirationDate;
    this.labelIssuingAuthority = labelIssuingAuthority;
    this.labelIssuingState = labelIssuingState;
    this.labelNamesOtherPersons = labelNamesOtherPersons;
    this.labelNationality = labelNationality;
    this.labelOtherNames = labelOtherNames;
    this.labelOtherTdNumbers = labelOtherTdNumbers;
    this.labelPace = labelPace;
    this.labelPassive = labelPassive;
    this.labelPassportNumber = labelPassportNumber;
    this.labelPermanentAddress = labelPermanentAddress;
    this.labelPersonalDocuments = labelPersonalDocuments;
    this.labelPersonalNumber = labelPersonalNumber;
    this.labelPersonalSummary = labelPersonalSummary;
    this.labelPlaceOfBirth = labelPlaceOfBirth;
    this.labelProfession = labelProfession;
    this.labelSystemSerialNumber = labelSystemSerialNumber;
    this.labelTaxExit = labelTaxExit;
    this.labelTelephone = labelTelephone;
    this.labelTitle = labelTitle;
    this.passportDetailsNext = passportDetailsNext;
    this.passportDetailsSkip = passportDetailsSkip;
    this.rowActive = rowActive;
    this.rowBac = rowBac;
    this.rowChip = rowChip;
    this.rowCustody = rowCustody;
    this.rowDateIssue = rowDateIssue;
    this.rowDateOfBirth = rowDateOfBirth;
    this.rowDatePersonalization = rowDatePersonalization;
    this.rowDocumentCertificateIssuer = rowDocumentCertificateIssuer;
    this.rowDocumentCertificateSubject = rowDocumentCertificateSubject;
    this.rowDocumentCertificateValidFrom = rowDocumentCertificateValidFrom;
    this.rowDocumentCertificateValidTo = rowDocumentCertificateValidTo;
    this.rowDocumentSigning = rowDocumentSigning;
    this.rowDocumentSigningCertificatePublicKeyAlgorithm = rowDocumentSigningCertificatePublicKeyAlgorithm;
    this.rowDocumentSigningCertificateSerialNumber = rowDocumentSigningCertificateSerialNumber;
    this.rowDocumentSigningCertificateSignatureAlgorithm = rowDocumentSigningCertificateSignatureAlgorithm;
    this.rowDocumentSigningCertificateThumbprint = rowDocumentSigningCertificateThumbprint;
    this.rowEac = rowEac;
    this.rowEndorsements = rowEndorsements;
    this.rowExpirationDate = rowExpirationDate;
    this.rowIssuingAuthority = rowIssuingAuthority;
    this.rowIssuingState = rowIssuingState;
    this.rowNamesOtherPersons = rowNamesOtherPersons;
    this.rowNationality = rowNationality;
    this.rowOtherNames = rowOtherNames;
    this.rowOtherTdNumbers = rowOtherTdNumbers;
    this.rowPace = rowPace;
    this.rowPassive = rowPassive;
    this.rowPassport = rowPassport;
    this.rowPermanentAddress = rowPermanentAddress;
    this.rowPersonalNumber = rowPersonalNumber;
    this.rowPersonalSummary = rowPersonalSummary;
    this.rowPlaceOfBirth = rowPlaceOfBirth;
    this.rowProfession = rowProfession;
    this.rowSystemSerialNumber = rowSystemSerialNumber;
    this.rowTaxExit = rowTaxExit;
    this.rowTelephone = rowTelephone;
    this.rowTitle = rowTitle;
    this.textWarningMessage = textWarningMessage;
    this.textWarningTitle = textWarningTitle;
    this.valueActive = valueActive;
    this.valueBac = valueBac;
    this.valueChip = valueChip;
    this.valueCustody = valueCustody;
    this.valueDOB = valueDOB;
    this.valueDateIssue = valueDateIssue;
    this.valueDateOfBirth = valueDateOfBirth;
    this.valueDatePersonalization = valueDatePersonalization;
    this.valueDocumentSigning = valueDocumentSigning;
    this.valueDocumentSigningCertificateIssuer = valueDocumentSigningCertificateIssuer;
    this.valueDocumentSigningCertificatePublicKeyAlgorithm = valueDocumentSigningCertificatePublicKeyAlgorithm;
    this.valueDocumentSigningCertificateSerialNumber = valueDocumentSigningCertificateSerialNumber;
    this.valueDocumentSigningCertificateSignatureAlgorithm = valueDocumentSigningCertificateSignatureAlgorithm;
    this.valueDocumentSigningCertificateSubject = valueDocumentSigningCertificateSubject;
    this.valueDocumentSigningCertificateThumbprint = valueDocumentSigningCertificateThumbprint;
    this.valueDocumentSigningCertificateValidFrom = valueDocumentSigningCertificateValidFrom;
    this.valueDocumentSigningCertificateValidTo = valueDocumentSigningCertificateValidTo;
    this.valueEac = valueEac;
    this.valueEndorsements = valueEndorsements;
    this.valueExpirationDate = valueExpirationDate;
    this.valueGender = valueGender;
    this.valueIssuingAuthority = valueIssuingAuthority;
    this.valueIssuingState = valueIssuingState;
    this.valueName = valueName;
    this.valueNamesOtherPersons = valueNamesOtherPersons;
    this.valueNationality = valueNationality;
    this.valueOtherNames = valueOtherNames;
    this.valueOtherTdNumbers = valueOtherTdNumbers;
    this.valuePace = valuePace;
    this.valuePassive = valuePassive;
    this.valuePassportNumber = valuePassportNumber;
    this.valuePermanentAddress = valuePermanentAddress;
    this.valuePersonalNumber = valuePersonalNumber;
    this.valuePersonalSummary = valuePersonalSummary;
    this.valuePlaceOfBirth = valuePlaceOfBirth;
    this.valueProfession = valueProfession;
    this.valueSystemSerialNumber = valueSystemSerialNumber;
    this.valueTaxExit = valueTaxExit;
    this.valueTelephone = valueTelephone;
    this.valueTitle = valueTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root's real class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Convenience overload for inflating a tree that has no parent yet.
   */
  @NonNull
  public static FragmentPassportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes that need a parent are not applied. A caller that later adds
    // getRoot to a container supplies the params at that point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches the root to parent, then binds it. When
   * attachToParent is true, parent must be non-null, because addView is called on it. Both paths
   * end in bind, so the required-view checks apply whether or not the root is attached.
   */
  @NonNull
  public static FragmentPassportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With false,
    // LayoutInflater returns the layout's own top view rather than parent, and bind needs that
    // view because it casts it to ConstraintLayout. Passing true would return parent instead.
    // parent is still passed so that the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_passport_details, parent, false);
    // Attaching is done separately with addView after inflation. This gives the same tree as
    // attaching during inflation while root keeps pointing at the layout's own top view.
    if (attachToParent) {
      // addView places root as the last child of parent and uses the layout params that were built
      // for it during inflation.
      parent.addView(root);
    }
    // If any required view is missing, bind throws. When attachToParent was true, root has already
    // been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. rootView must be a ConstraintLayout whose
   * descendants carry all 132 ids with the declared classes. Each lookup must succeed or nothing
   * is returned, and the first failure ends the method with a NullPointerException.
   */
  @NonNull
  public static FragmentPassportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // missingId labels a plain block, not a loop. Each break missingId jumps past the rest of the
    // block, including the return, straight to the code that builds the exception. The block ends
    // in a return, so it can't finish normally. The label and the later local String share the
    // name missingId without conflict, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Lookups run in field declaration order. When a layout lacks several views, the exception
      // names the first missing one in this order, not the first one in the layout file.
      id = R.id.card_view_additional_document_information;
      // findChildViewById is generic, and assigning its result to CardView makes the compiler
      // insert a cast. A view with this id whose class isn't CardView therefore throws
      // ClassCastException here instead of reaching the null check. A null result means no view
      // beneath rootView carries this id.
      CardView cardViewAdditionalDocumentInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdditionalDocumentInformation == null) {
        break missingId;
      }

      id = R.id.card_view_additional_person_information;
      CardView cardViewAdditionalPersonInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdditionalPersonInformation == null) {
        break missingId;
      }

      id = R.id.card_view_authentication;
      CardView cardViewAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAuthentication == null) {
        break missingId;
      }

      id = R.id.card_view_document_signing_certificate;
      CardView cardViewDocumentSigningCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDocumentSigningCertificate == null) {
        break missingId;
      }

      // Worked example: if the layout lacks card_view_documents, the four card lookups above
      // return views, this one returns null, and id stays at R.id.card_view_documents. The thrown
      // message then ends in id/card_view_documents, and no later view is looked up.
      id = R.id.card_view_documents;
      CardView cardViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDocuments == null) {
        break missingId;
      }

      id = R.id.card_view_person;
      CardView cardViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPerson == null) {
        break missingId;
      }

      id = R.id.card_view_warning;
      CardView cardViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWarning == null) {
        break missingId;
      }

      // Uses the camel-case id iconPhoto. The result is cast to AppCompatImageView, so a plain
      // ImageView with this id would fail the cast rather than bind.
      id = R.id.iconPhoto;
      AppCompatImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      // The 42 label lookups start here, each cast to TextView. A label id that the layout
      // attaches to a non-TextView view fails with ClassCastException, not with the missing-view
      // exception.
      id = R.id.label_active;
      TextView labelActive = ViewBindings.findChildViewById(rootView, id);
      if (labelActive == null) {
        break missingId;
      }

      id = R.id.label_additional_document_information;
      TextView labelAdditionalDocumentInformation = ViewBindings.findChildViewById(rootView, id);
      if (labelAdditionalDocumentInformation == null) {
        break missingId;
      }

      id = R.id.label_additional_person_information;
      TextView labelAdditionalPersonInformation = ViewBindings.findChildViewById(rootView, id);
      if (labelAdditionalPersonInformation == null) {
        break missingId;
      }

      id = R.id.label_authentication;
      TextView labelAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthentication == null) {
        break missingId;
      }

      id = R.id.label_bac;
      TextView labelBac = ViewBindings.findChildViewById(rootView, id);
      if (labelBac == null) {
        break missingId;
      }

      id = R.id.label_chip;
      TextView labelChip = ViewBindings.findChildViewById(rootView, id);
      if (labelChip == null) {
        break missingId;
      }

      id = R.id.label_custody;
      TextView labelCustody = ViewBindings.findChildViewById(rootView, id);
      if (labelCustody == null) {
        break missingId;
      }

      id = R.id.label_date_issue;
      TextView labelDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (labelDateIssue == null) {
        break missingId;
      }

      id = R.id.label_date_of_birth;
      TextView labelDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfBirth == null) {
        break missingId;
      }

      id = R.id.label_date_personalization;
      TextView labelDatePersonalization = ViewBindings.findChildViewById(rootView, id);
      if (labelDatePersonalization == null) {
        break missingId;
      }

      id = R.id.label_document_signing;
      TextView labelDocumentSigning = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigning == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate;
      TextView labelDocumentSigningCertificate = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificate == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_issuer;
      TextView labelDocumentSigningCertificateIssuer = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateIssuer == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_public_key_algorithm;
      TextView labelDocumentSigningCertificatePublicKeyAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificatePublicKeyAlgorithm == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_serial_number;
      TextView labelDocumentSigningCertificateSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateSerialNumber == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_signature_algorithm;
      TextView labelDocumentSigningCertificateSignatureAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateSignatureAlgorithm == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_subject;
      TextView labelDocumentSigningCertificateSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateSubject == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_thumbprint;
      TextView labelDocumentSigningCertificateThumbprint = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateThumbprint == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_valid_from;
      TextView labelDocumentSigningCertificateValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateValidFrom == null) {
        break missingId;
      }

      id = R.id.label_document_signing_certificate_valid_to;
      TextView labelDocumentSigningCertificateValidTo = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentSigningCertificateValidTo == null) {
        break missingId;
      }

      id = R.id.label_eac;
      TextView labelEac = ViewBindings.findChildViewById(rootView, id);
      if (labelEac == null) {
        break missingId;
      }

      id = R.id.label_endorsements;
      TextView labelEndorsements = ViewBindings.findChildViewById(rootView, id);
      if (labelEndorsements == null) {
        break missingId;
      }

      id = R.id.label_expiration_date;
      TextView labelExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpirationDate == null) {
        break missingId;
      }

      id = R.id.label_issuing_authority;
      TextView labelIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (labelIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.label_issuing_state;
      TextView labelIssuingState = ViewBindings.findChildViewById(rootView, id);
      if (labelIssuingState == null) {
        break missingId;
      }

      id = R.id.label_names_other_persons;
      TextView labelNamesOtherPersons = ViewBindings.findChildViewById(rootView, id);
      if (labelNamesOtherPersons == null) {
        break missingId;
      }

      id = R.id.label_nationality;
      TextView labelNationality = ViewBindings.findChildViewById(rootView, id);
      if (labelNationality == null) {
        break missingId;
      }

      id = R.id.label_other_names;
      TextView labelOtherNames = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherNames == null) {
        break missingId;
      }

      id = R.id.label_other_td_numbers;
      TextView labelOtherTdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherTdNumbers == null) {
        break missingId;
      }

      id = R.id.label_pace;
      TextView labelPace = ViewBindings.findChildViewById(rootView, id);
      if (labelPace == null) {
        break missingId;
      }

      id = R.id.label_passive;
      TextView labelPassive = ViewBindings.findChildViewById(rootView, id);
      if (labelPassive == null) {
        break missingId;
      }

      id = R.id.label_passport_number;
      TextView labelPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportNumber == null) {
        break missingId;
      }

      id = R.id.label_permanent_address;
      TextView labelPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelPermanentAddress == null) {
        break missingId;
      }

      id = R.id.label_personal_documents;
      TextView labelPersonalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (labelPersonalDocuments == null) {
        break missingId;
      }

      id = R.id.label_personal_number;
      TextView labelPersonalNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelPersonalNumber == null) {
        break missingId;
      }

      id = R.id.label_personal_summary;
      TextView labelPersonalSummary = ViewBindings.findChildViewById(rootView, id);
      if (labelPersonalSummary == null) {
        break missingId;
      }

      id = R.id.label_place_of_birth;
      TextView labelPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (labelPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.label_profession;
      TextView labelProfession = ViewBindings.findChildViewById(rootView, id);
      if (labelProfession == null) {
        break missingId;
      }

      id = R.id.label_system_serial_number;
      TextView labelSystemSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelSystemSerialNumber == null) {
        break missingId;
      }

      id = R.id.label_tax_exit;
      TextView labelTaxExit = ViewBindings.findChildViewById(rootView, id);
      if (labelTaxExit == null) {
        break missingId;
      }

      id = R.id.label_telephone;
      TextView labelTelephone = ViewBindings.findChildViewById(rootView, id);
      if (labelTelephone == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The buttons are looked up like any other view, so a layout without either one fails
      // binding exactly as a missing label would.
      id = R.id.passport_details_next;
      Button passportDetailsNext = ViewBindings.findChildViewById(rootView, id);
      if (passportDetailsNext == null) {
        break missingId;
      }

      id = R.id.passport_details_skip;
      Button passportDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (passportDetailsSkip == null) {
        break missingId;
      }

      // The 37 row lookups start here, each cast to TableRow.
      id = R.id.row_active;
      TableRow rowActive = ViewBindings.findChildViewById(rootView, id);
      if (rowActive == null) {
        break missingId;
      }

      id = R.id.row_bac;
      TableRow rowBac = ViewBindings.findChildViewById(rootView, id);
      if (rowBac == null) {
        break missingId;
      }

      id = R.id.row_chip;
      TableRow rowChip = ViewBindings.findChildViewById(rootView, id);
      if (rowChip == null) {
        break missingId;
      }

      id = R.id.row_custody;
      TableRow rowCustody = ViewBindings.findChildViewById(rootView, id);
      if (rowCustody == null) {
        break missingId;
      }

      id = R.id.row_date_issue;
      TableRow rowDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (rowDateIssue == null) {
        break missingId;
      }

      id = R.id.row_date_of_birth;
      TableRow rowDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (rowDateOfBirth == null) {
        break missingId;
      }

      id = R.id.row_date_personalization;
      TableRow rowDatePersonalization = ViewBindings.findChildViewById(rootView, id);
      if (rowDatePersonalization == null) {
        break missingId;
      }

      // Uses the shorter row_document_certificate_ stem. The same stem appears in the next three
      // lookups, while the remaining certificate rows below use row_document_signing_certificate_.
      id = R.id.row_document_certificate_issuer;
      TableRow rowDocumentCertificateIssuer = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentCertificateIssuer == null) {
        break missingId;
      }

      id = R.id.row_document_certificate_subject;
      TableRow rowDocumentCertificateSubject = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentCertificateSubject == null) {
        break missingId;
      }

      id = R.id.row_document_certificate_valid_from;
      TableRow rowDocumentCertificateValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentCertificateValidFrom == null) {
        break missingId;
      }

      id = R.id.row_document_certificate_valid_to;
      TableRow rowDocumentCertificateValidTo = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentCertificateValidTo == null) {
        break missingId;
      }

      id = R.id.row_document_signing;
      TableRow rowDocumentSigning = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentSigning == null) {
        break missingId;
      }

      id = R.id.row_document_signing_certificate_public_key_algorithm;
      TableRow rowDocumentSigningCertificatePublicKeyAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentSigningCertificatePublicKeyAlgorithm == null) {
        break missingId;
      }

      id = R.id.row_document_signing_certificate_serial_number;
      TableRow rowDocumentSigningCertificateSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentSigningCertificateSerialNumber == null) {
        break missingId;
      }

      id = R.id.row_document_signing_certificate_signature_algorithm;
      TableRow rowDocumentSigningCertificateSignatureAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentSigningCertificateSignatureAlgorithm == null) {
        break missingId;
      }

      id = R.id.row_document_signing_certificate_thumbprint;
      TableRow rowDocumentSigningCertificateThumbprint = ViewBindings.findChildViewById(rootView, id);
      if (rowDocumentSigningCertificateThumbprint == null) {
        break missingId;
      }

      id = R.id.row_eac;
      TableRow rowEac = ViewBindings.findChildViewById(rootView, id);
      if (rowEac == null) {
        break missingId;
      }

      id = R.id.row_endorsements;
      TableRow rowEndorsements = ViewBindings.findChildViewById(rootView, id);
      if (rowEndorsements == null) {
        break missingId;
      }

      id = R.id.row_expiration_date;
      TableRow rowExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (rowExpirationDate == null) {
        break missingId;
      }

      id = R.id.row_issuing_authority;
      TableRow rowIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (rowIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.row_issuing_state;
      TableRow rowIssuingState = ViewBindings.findChildViewById(rootView, id);
      if (rowIssuingState == null) {
        break missingId;
      }

      id = R.id.row_names_other_persons;
      TableRow rowNamesOtherPersons = ViewBindings.findChildViewById(rootView, id);
      if (rowNamesOtherPersons == null) {
        break missingId;
      }

      id = R.id.row_nationality;
      TableRow rowNationality = ViewBindings.findChildViewById(rootView, id);
      if (rowNationality == null) {
        break missingId;
      }

      id = R.id.row_other_names;
      TableRow rowOtherNames = ViewBindings.findChildViewById(rootView, id);
      if (rowOtherNames == null) {
        break missingId;
      }

      id = R.id.row_other_td_numbers;
      TableRow rowOtherTdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rowOtherTdNumbers == null) {
        break missingId;
      }

      id = R.id.row_pace;
      TableRow rowPace = ViewBindings.findChildViewById(rootView, id);
      if (rowPace == null) {
        break missingId;
      }

      id = R.id.row_passive;
      TableRow rowPassive = ViewBindings.findChildViewById(rootView, id);
      if (rowPassive == null) {
        break missingId;
      }

      // The id is row_passport, the row that stands beside label_passport_number and
      // value_passport_number.
      id = R.id.row_passport;
      TableRow rowPassport = ViewBindings.findChildViewById(rootView, id);
      if (rowPassport == null) {
        break missingId;
      }

      id = R.id.row_permanent_address;
      TableRow rowPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowPermanentAddress == null) {
        break missingId;
      }

      id = R.id.row_personal_number;
      TableRow rowPersonalNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowPersonalNumber == null) {
        break missingId;
      }

      id = R.id.row_personal_summary;
      TableRow rowPersonalSummary = ViewBindings.findChildViewById(rootView, id);
      if (rowPersonalSummary == null) {
        break missingId;
      }

      id = R.id.row_place_of_birth;
      TableRow rowPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (rowPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.row_profession;
      TableRow rowProfession = ViewBindings.findChildViewById(rootView, id);
      if (rowProfession == null) {
        break missingId;
      }

      id = R.id.row_system_serial_number;
      TableRow rowSystemSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowSystemSerialNumber == null) {
        break missingId;
      }

      id = R.id.row_tax_exit;
      TableRow rowTaxExit = ViewBindings.findChildViewById(rootView, id);
      if (rowTaxExit == null) {
        break missingId;
      }

      id = R.id.row_telephone;
      TableRow rowTelephone = ViewBindings.findChildViewById(rootView, id);
      if (rowTelephone == null) {
        break missingId;
      }

      id = R.id.row_title;
      TableRow rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The two warning text ids are camel case. Their lookups sit between the row_ and value_
      // lookups, matching the field order.
      id = R.id.textWarningMessage;
      TextView textWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMessage == null) {
        break missingId;
      }

      id = R.id.textWarningTitle;
      TextView textWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarningTitle == null) {
        break missingId;
      }

      // The first value lookup casts to ImageView. Value lookups alternate between ImageView and
      // TextView according to each field's declared type, so the cast differs from one lookup to
      // the next.
      id = R.id.value_active;
      ImageView valueActive = ViewBindings.findChildViewById(rootView, id);
      if (valueActive == null) {
        break missingId;
      }

      id = R.id.value_bac;
      ImageView valueBac = ViewBindings.findChildViewById(rootView, id);
      if (valueBac == null) {
        break missingId;
      }

      id = R.id.value_chip;
      ImageView valueChip = ViewBindings.findChildViewById(rootView, id);
      if (valueChip == null) {
        break missingId;
      }

      id = R.id.value_custody;
      TextView valueCustody = ViewBindings.findChildViewById(rootView, id);
      if (valueCustody == null) {
        break missingId;
      }

      // value_DOB is looked up before value_date_issue and is a separate view from
      // value_date_of_birth. Both must be present in the layout.
      id = R.id.value_DOB;
      TextView valueDOB = ViewBindings.findChildViewById(rootView, id);
      if (valueDOB == null) {
        break missingId;
      }

      id = R.id.value_date_issue;
      TextView valueDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (valueDateIssue == null) {
        break missingId;
      }

      id = R.id.value_date_of_birth;
      TextView valueDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (valueDateOfBirth == null) {
        break missingId;
      }

      id = R.id.value_date_personalization;
      TextView valueDatePersonalization = ViewBindings.findChildViewById(rootView, id);
      if (valueDatePersonalization == null) {
        break missingId;
      }

      // An ImageView lookup placed among TextView lookups. A layout that declares
      // value_document_signing as a TextView would throw ClassCastException here.
      id = R.id.value_document_signing;
      ImageView valueDocumentSigning = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigning == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_issuer;
      TextView valueDocumentSigningCertificateIssuer = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateIssuer == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_public_key_algorithm;
      TextView valueDocumentSigningCertificatePublicKeyAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificatePublicKeyAlgorithm == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_serial_number;
      TextView valueDocumentSigningCertificateSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateSerialNumber == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_signature_algorithm;
      TextView valueDocumentSigningCertificateSignatureAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateSignatureAlgorithm == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_subject;
      TextView valueDocumentSigningCertificateSubject = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateSubject == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_thumbprint;
      TextView valueDocumentSigningCertificateThumbprint = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateThumbprint == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_valid_from;
      TextView valueDocumentSigningCertificateValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateValidFrom == null) {
        break missingId;
      }

      id = R.id.value_document_signing_certificate_valid_to;
      TextView valueDocumentSigningCertificateValidTo = ViewBindings.findChildViewById(rootView, id);
      if (valueDocumentSigningCertificateValidTo == null) {
        break missingId;
      }

      id = R.id.value_eac;
      ImageView valueEac = ViewBindings.findChildViewById(rootView, id);
      if (valueEac == null) {
        break missingId;
      }

      id = R.id.value_endorsements;
      TextView valueEndorsements = ViewBindings.findChildViewById(rootView, id);
      if (valueEndorsements == null) {
        break missingId;
      }

      id = R.id.value_expiration_date;
      TextView valueExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (valueExpirationDate == null) {
        break missingId;
      }

      id = R.id.value_gender;
      TextView valueGender = ViewBindings.findChildViewById(rootView, id);
      if (valueGender == null) {
        break missingId;
      }

      id = R.id.value_issuing_authority;
      TextView valueIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (valueIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.value_issuing_state;
      TextView valueIssuingState = ViewBindings.findChildViewById(rootView, id);
      if (valueIssuingState == null) {
        break missingId;
      }

      // value_name has no matching label_ or row_ lookup, and neither do value_gender and
      // value_DOB.
      id = R.id.value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      id = R.id.value_names_other_persons;
      TextView valueNamesOtherPersons = ViewBindings.findChildViewById(rootView, id);
      if (valueNamesOtherPersons == null) {
        break missingId;
      }

      id = R.id.value_nationality;
      TextView valueNationality = ViewBindings.findChildViewById(rootView, id);
      if (valueNationality == null) {
        break missingId;
      }

      id = R.id.value_other_names;
      TextView valueOtherNames = ViewBindings.findChildViewById(rootView, id);
      if (valueOtherNames == null) {
        break missingId;
      }

      id = R.id.value_other_td_numbers;
      TextView valueOtherTdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (valueOtherTdNumbers == null) {
        break missingId;
      }

      id = R.id.value_pace;
      ImageView valuePace = ViewBindings.findChildViewById(rootView, id);
      if (valuePace == null) {
        break missingId;
      }

      id = R.id.value_passive;
      ImageView valuePassive = ViewBindings.findChildViewById(rootView, id);
      if (valuePassive == null) {
        break missingId;
      }

      id = R.id.value_passport_number;
      TextView valuePassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (valuePassportNumber == null) {
        break missingId;
      }

      id = R.id.value_permanent_address;
      TextView valuePermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (valuePermanentAddress == null) {
        break missingId;
      }

      id = R.id.value_personal_number;
      TextView valuePersonalNumber = ViewBindings.findChildViewById(rootView, id);
      if (valuePersonalNumber == null) {
        break missingId;
      }

      id = R.id.value_personal_summary;
      TextView valuePersonalSummary = ViewBindings.findChildViewById(rootView, id);
      if (valuePersonalSummary == null) {
        break missingId;
      }

      id = R.id.value_place_of_birth;
      TextView valuePlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (valuePlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.value_profession;
      TextView valueProfession = ViewBindings.findChildViewById(rootView, id);
      if (valueProfession == null) {
        break missingId;
      }

      id = R.id.value_system_serial_number;
      TextView valueSystemSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (valueSystemSerialNumber == null) {
        break missingId;
      }

      id = R.id.value_tax_exit;
      TextView valueTaxExit = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxExit == null) {
        break missingId;
      }

      id = R.id.value_telephone;
      TextView valueTelephone = ViewBindings.findChildViewById(rootView, id);
      if (valueTelephone == null) {
        break missingId;
      }

      // Last of the 132 lookups. Getting past this check means every id resolved to a view of the
      // declared class.
      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is checked only here, after all the child
      // lookups. A root of another class that holds every id passes all 132 lookups and then
      // throws ClassCastException, not the NullPointerException below. The arguments follow the
      // constructor's parameter order.
      return new FragmentPassportDetailsBinding((ConstraintLayout) rootView,
          cardViewAdditionalDocumentInformation, cardViewAdditionalPersonInformation,
          cardViewAuthentication, cardViewDocumentSigningCertificate, cardViewDocuments,
          cardViewPerson, cardViewWarning, iconPhoto, iconWarning, labelActive,
          labelAdditionalDocumentInformation, labelAdditionalPersonInformation, labelAuthentication,
          labelBac, labelChip, labelCustody, labelDateIssue, labelDateOfBirth,
          labelDatePersonalization, labelDocumentSigning, labelDocumentSigningCertificate,
          labelDocumentSigningCertificateIssuer, labelDocumentSigningCertificatePublicKeyAlgorithm,
          labelDocumentSigningCertificateSerialNumber, labelDocumentSigningCertificateSignatureAlgorithm,
          labelDocumentSigningCertificateSubject, labelDocumentSigningCertificateThumbprint,
          labelDocumentSigningCertificateValidFrom, labelDocumentSigningCertificateValidTo, labelEac,
          labelEndorsements, labelExpirationDate, labelIssuingAuthority, labelIssuingState,
          labelNamesOtherPersons, labelNationality, labelOtherNames, labelOtherTdNumbers,
          labelPace, labelPassive, labelPassportNumber, labelPermanentAddress,
          labelPersonalDocuments, labelPersonalNumber, labelPersonalSummary, labelPlaceOfBirth,
          labelProfession, labelSystemSerialNumber, labelTaxExit, labelTelephone, labelTitle,
          passportDetailsNext, passportDetailsSkip, rowActive, rowBac, rowChip, rowCustody,
          rowDateIssue, rowDateOfBirth, rowDatePersonalization, rowDocumentCertificateIssuer,
          rowDocumentCertificateSubject, rowDocumentCertificateValidFrom,
          rowDocumentCertificateValidTo, rowDocumentSigning,
          rowDocumentSigningCertificatePublicKeyAlgorithm,
          rowDocumentSigningCertificateSerialNumber,
          rowDocumentSigningCertificateSignatureAlgorithm, rowDocumentSigningCertificateThumbprint,
          rowEac, rowEndorsements, rowExpirationDate, rowIssuingAuthority, rowIssuingState,
          rowNamesOtherPersons, rowNationality, rowOtherNames, rowOtherTdNumbers, rowPace,
          rowPassive, rowPassport, rowPermanentAddress, rowPersonalNumber, rowPersonalSummary,
          rowPlaceOfBirth, rowProfession, rowSystemSerialNumber, rowTaxExit, rowTelephone, rowTitle,
          textWarningMessage, textWarningTitle, valueActive, valueBac, valueChip, valueCustody,
          valueDOB, valueDateIssue, valueDateOfBirth, valueDatePersonalization, valueDocumentSigning,
          valueDocumentSigningCertificateIssuer, valueDocumentSigningCertificatePublicKeyAlgorithm,
          valueDocumentSigningCertificateSerialNumber, valueDocumentSigningCertificateSignatureAlgorithm,
          valueDocumentSigningCertificateSubject, valueDocumentSigningCertificateThumbprint,
          valueDocumentSigningCertificateValidFrom, valueDocumentSigningCertificateValidTo, valueEac,
          valueEndorsements, valueExpirationDate, valueGender, valueIssuingAuthority,
          valueIssuingState, valueName, valueNamesOtherPersons, valueNationality, valueOtherNames,
          valueOtherTdNumbers, valuePace, valuePassive, valuePassportNumber, valuePermanentAddress,
          valuePersonalNumber, valuePersonalSummary, valuePlaceOfBirth, valueProfession,
          valueSystemSerialNumber, valueTaxExit, valueTelephone, valueTitle);
    }
    // id still holds the id of the first lookup that returned null, because no later assignment
    // runs after the break. getResourceName gives the full "package:type/entry" form, for example
    // "app.evrinor.incase:id/value_title" when the last lookup fails. An id unknown to these
    // resources would make it throw Resources.NotFoundException instead; every id here comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch this
    // failure must catch that type. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
